package com.lemon.handzb.manager;

/**
 * 计时器 listener.
 */
public interface CountdownListener {

    /**
     * 超时回调.
     */
    void onFinish();

    /**
     * 每秒回调.
     *
     * @param second 剩余秒数
     */
    void onTick(long second);
}
