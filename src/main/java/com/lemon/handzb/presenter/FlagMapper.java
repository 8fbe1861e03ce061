/*
 * RxJava mapping function that binds a boolean fixed at creation to a package list presenter: each
 * ListResponse is passed with that flag to buildRequest, and its return value becomes the mapped
 * item.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.model2.ListResponse;

import rx.functions.Func1;

final class FlagMapper implements Func1 {
    private final PackageListPresenter presenter;
    private final boolean flag;

    private FlagMapper(PackageListPresenter packageListPresenter, boolean flag) {
        this.presenter = packageListPresenter;
        this.flag = flag;
    }

    public static Func1 create(PackageListPresenter packageListPresenter, boolean flag) {
        return new FlagMapper(packageListPresenter, flag);
    }

    @Override
    public Object call(Object object) {
        return this.presenter.buildRequest(this.flag, (ListResponse) object);
    }
}
