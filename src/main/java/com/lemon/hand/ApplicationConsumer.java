package com.lemon.hand;

/**
 * Forwards each callback to one application instance.
 */
final class ApplicationConsumer implements d.p {
    private final AppApplication application;

    private ApplicationConsumer(AppApplication application) {
        this.application = application;
    }

    public static d.p of(AppApplication application) {
        return new ApplicationConsumer(application);
    }

    @Override
    public void a(Object callback) {
        // A callback that is not a d.ad throws ClassCastException.
        this.application.copyLauncherIcon((d.ad) callback);
    }
}
