package com.dalrozo.vj.utils;

/**
 * 下载监听器
 */
public interface DownloadListener2 {
    /**
     * Called once before any progress, with the download URL.
     */
    public void onStart(String url);
    /**
     * 下载进度改变事件
     * @param current 当前下载进度
     * @param total 总的进度数
     */
    public void onProgress(float current,float total,String url);
    /**
     * 下载完成事件
     */
    public void onFinish(String url);
}
