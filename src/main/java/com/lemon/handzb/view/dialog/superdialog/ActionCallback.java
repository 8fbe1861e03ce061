package com.lemon.handzb.view.dialog.superdialog;

/**
 * 通用的Dialog 回调
 */
public interface ActionCallback {
    /**
     * 回调方法
     * @param bundle 弹出框
     */
    void onAction(StatusDialog bundle);
}
