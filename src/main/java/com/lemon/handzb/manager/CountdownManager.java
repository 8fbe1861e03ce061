package com.lemon.handzb.manager;

import android.os.CountDownTimer;

/**
 * 倒计时计时器单例类
 */
public class CountdownManager {

    private static CountdownManager     instance;
    /**
     * 计时器回调监听器.
     */
            CountdownListener           listener;
    private CountDownTimer              timer;

    private CountdownManager() {
        super();
    }

    /**
     * 获取全局唯一的 CountdownManager 实例.
     *
     * @return CountdownManager instance
     */
    public static CountdownManager getInstance() {
        if (instance == null) {
            instance = new CountdownManager();
        }
        return instance;
    }

    /**
     * 启动计时器.
     *
     * @param second 倒计时秒数
     */
    public void start(int second) {
        // While a timer exists further calls are ignored; it is cleared by stop() or when
        // the countdown ends on its own.
        if (timer == null) {
            // Zero means the default of 60 seconds; 90 becomes 90000 ms with a tick every 1000 ms.
            if (second == 0) {
                second = 60;
            }
            timer = new CountdownTimerTask(this, second * 1000, 1000) {
                @Override
                public void onFinish() {
                    super.onFinish();
                    if (CountdownManager.this.timer == this) {
                        CountdownManager.this.timer = null;
                    }
                }
            };
            timer.start();
        }
    }

    /**
     * 设置定时器回调监听器.
     *
     * @param listener countdown listener
     */
    public void setListener(final CountdownListener listener) {
        this.listener = listener;
    }

    /**
     * 停止计时器并释放监听器和计时器实例.
     */
    public void stop() {
        listener = null;
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
            timer = null;
        }
    }
}
