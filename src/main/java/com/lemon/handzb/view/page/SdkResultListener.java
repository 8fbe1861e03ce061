package com.lemon.handzb.view.page;

import com.dalrozo.vj.f.f;

/**
 * Stateless singleton; the int received through a goes unchanged to
 * MainTabFragment.onProgressEvent.
 */
final class SdkResultListener implements f {
    private static final SdkResultListener INSTANCE = new SdkResultListener();

    private SdkResultListener() {
    }

    public static f getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(int i) {
        MainTabFragment.onProgressEvent(i);
    }
}
