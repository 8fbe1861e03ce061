package com.lemon.handzb.view.page;

import com.dalrozo.vj.f.TaskListListener;

/**
 * Stateless singleton; the int received through onStatus goes unchanged to
 * MainTabFragment.onTaskListStatus.
 */
final class SdkResultListener implements TaskListListener {
    private static final SdkResultListener INSTANCE = new SdkResultListener();

    private SdkResultListener() {
    }

    public static TaskListListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onStatus(int status) {
        MainTabFragment.onTaskListStatus(status);
    }
}
