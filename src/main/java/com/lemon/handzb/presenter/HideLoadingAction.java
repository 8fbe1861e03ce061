/*
 * Rx completion action that calls onLoadComplete on the DataPresenter given to create; create is
 * the only way to build one since the constructor is private.
 */
package com.lemon.handzb.presenter;

import rx.functions.Action0;

final class HideLoadingAction implements Action0 {
    private final DataPresenter owner;

    private HideLoadingAction(DataPresenter owner) {
        this.owner = owner;
    }

    public static Action0 create(DataPresenter owner){
        return new HideLoadingAction(owner);
    }

    @Override
    public void call() {
        owner.onLoadComplete();
    }
}
