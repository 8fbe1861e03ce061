package com.lemon.handzb.view.page;

/**
 * Forwards each emitted value to navigate; anything other than a Long fails the cast.
 */
final class LongConsumer implements d.c.b_2 {
    private final SplashFragment fragment;

    private LongConsumer(SplashFragment fragment) {
        this.fragment = fragment;
    }

    public static d.c.b_2 create(SplashFragment fragment) {
        return new LongConsumer(fragment);
    }

    @Override
    public void a(Object obj) {
        this.fragment.navigate((Long) obj);
    }
}
