/*
 * Observable source that defers work until subscription: when a Subscriber arrives, it calls the
 * package list presenter's handleResponse with the response and flag captured at creation, and
 * that method decides what is emitted. Each new subscription repeats the call with the same
 * captured values.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.model2.ListResponse;

import rx.Observable;
import rx.Subscriber;

final class LoadAction implements Observable.OnSubscribe {
    private final PackageListPresenter presenter;
    private final ListResponse response;
    private final boolean flag;

    private LoadAction(PackageListPresenter packageListPresenter, ListResponse listResponse, boolean flag) {
        this.presenter = packageListPresenter;
        this.response = listResponse;
        this.flag = flag;
    }

    public static Observable.OnSubscribe create(PackageListPresenter packageListPresenter, ListResponse listResponse, boolean flag) {
        return new LoadAction(packageListPresenter, listResponse, flag);
    }

    @Override
    public void call(Object object) {
        this.presenter.handleResponse(this.response, this.flag, (Subscriber) object);
    }
}
