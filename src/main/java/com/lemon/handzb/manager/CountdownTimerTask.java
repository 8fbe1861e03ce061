/*
 * Adapts an Android CountDownTimer to CountdownManager's listener. It reads manager.listener on
 * every event, so replacing or clearing the listener takes effect immediately.
 */
package com.lemon.handzb.manager;

import android.os.CountDownTimer;

class CountdownTimerTask extends CountDownTimer {
    final CountdownManager manager;

    CountdownTimerTask(final CountdownManager manager, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.manager = manager;
    }

    @Override
    public void onFinish() {
        // CountdownManager.stop() clears the listener before calling onFinish, so a manual stop
        // notifies nobody.
        if (manager.listener != null) {
            manager.listener.onFinish();
        }
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        if (manager.listener != null) {
            // Integer division drops the fraction, so 59400 ms left reports 59.
            manager.listener.onTick(millisUntilFinished / 1000);
        }
    }
}
