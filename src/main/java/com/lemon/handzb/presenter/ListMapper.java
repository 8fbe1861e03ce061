/*
 * RxJava mapping function that pairs each AppItem with a list captured at creation and returns
 * whatever the package list presenter's filterPackage gives back; the constructor keeps the
 * caller's list reference itself.
 */
package com.lemon.handzb.presenter;

import java.util.List;

import com.lemon.handzb.model2.AppItem;

import rx.functions.Func1;

final class ListMapper implements Func1 {
    private final PackageListPresenter presenter;
    private final List list;

    private ListMapper(PackageListPresenter packageListPresenter, List list) {
        this.presenter = packageListPresenter;
        this.list = list;
    }

    public static Func1 create(PackageListPresenter packageListPresenter, List list) {
        return new ListMapper(packageListPresenter, list);
    }

    @Override
    public Object call(Object object) {
        return this.presenter.filterPackage(this.list, (AppItem) object);
    }
}
