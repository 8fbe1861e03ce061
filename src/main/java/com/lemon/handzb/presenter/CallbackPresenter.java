/*
 * Relays load events (start, success, error, completion) from subclasses to one optional
 * LoadListener. Each notify method does nothing while no callback is set.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.callback.LoadListener;

public class CallbackPresenter<T> extends RxPresenter {
    private LoadListener<T> callback;

    @Override
    public void unsubscribe() {
        // The listener is cleared first, so any notify call made after unsubscribe is skipped.
        callback = null;
        super.unsubscribe();
    }

    public void setCallback(LoadListener<T> callback) {
        this.callback = callback;
    }

    protected void notifySuccess(T data) {
        if (callback != null) {
            callback.onSuccess2(data);
        }
    }

    protected void notifyError(Throwable error) {
        if (callback != null) {
            callback.onError2(error);
        }
    }

    protected void notifyStart() {
        if (callback != null) {
            callback.onLoadStart();
        }
    }

    protected void notifyComplete() {
        if (callback != null) {
            callback.onComplete2();
        }
    }
}
