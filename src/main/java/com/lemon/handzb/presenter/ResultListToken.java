/*
 * Gson type token subclass that keeps the full List<AppItem> generic type available at runtime for
 * deserializing a JSON array.
 */
package com.lemon.handzb.presenter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import com.lemon.handzb.model2.AppItem;

class ResultListToken extends TypeToken<List<AppItem>> {
    final PackageListPresenter presenter;

    ResultListToken(PackageListPresenter packageListPresenter) {
        this.presenter = packageListPresenter;
    }
}
