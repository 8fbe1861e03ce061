/*
 * Shared stateless callback that passes each emitted AppItem to the static
 * PackageListPresenter.markRemoved; because it holds no state, one instance serves every stream.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.model2.AppItem;

import rx.functions.Action1;

final class ResultConsumer implements Action1 {
    private static final ResultConsumer instance = new ResultConsumer();

    private ResultConsumer() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object object) {
        PackageListPresenter.markRemoved((AppItem) object);
    }
}
