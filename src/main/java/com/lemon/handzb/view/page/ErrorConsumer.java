package com.lemon.handzb.view.page;

/**
 * Forwards each emitted value to onLoadError; the value must be a Throwable or the cast fails.
 */
final class ErrorConsumer implements d.c.b_2 {
    private final SplashFragment fragment;

    private ErrorConsumer(SplashFragment fragment) {
        this.fragment = fragment;
    }

    public static d.c.b_2 create(SplashFragment fragment) {
        return new ErrorConsumer(fragment);
    }

    @Override
    public void a(Object obj) {
        this.fragment.onLoadError((Throwable) obj);
    }
}
