/*
 * RxJava success callback that casts each emitted item to TaskBatch and passes it to the package
 * list presenter's deliverPage; an item of another type throws ClassCastException.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.model2.TaskBatch;

import rx.functions.Action1;

final class DetailConsumer implements Action1 {
    private final PackageListPresenter presenter;

    private DetailConsumer(PackageListPresenter packageListPresenter) {
        this.presenter = packageListPresenter;
    }

    public static Action1 create(PackageListPresenter packageListPresenter) {
        return new DetailConsumer(packageListPresenter);
    }

    @Override
    public void call(Object object) {
        this.presenter.deliverPage((TaskBatch) object);
    }
}
