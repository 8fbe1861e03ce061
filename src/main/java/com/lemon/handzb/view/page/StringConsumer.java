package com.lemon.handzb.view.page;

/**
 * Forwards each emitted value to onTokenChecked; anything other than a String fails the cast.
 */
final class StringConsumer implements d.c.b_2 {
    private final SplashFragment fragment;

    private StringConsumer(SplashFragment fragment) {
        this.fragment = fragment;
    }

    public static d.c.b_2 create(SplashFragment fragment) {
        return new StringConsumer(fragment);
    }

    @Override
    public void a(Object obj) {
        this.fragment.onTokenChecked((String) obj);
    }
}
