/*
 * Gson type token for List<WithdrawRecord>, chosen by PagedListLoader to parse list type 2
 * replies.
 */
package com.lemon.handzb.presenter;

import com.google.gson.reflect.TypeToken;
import com.lemon.handzb.model2.WithdrawRecord;

import java.util.List;

class OrderTypeToken extends TypeToken<List<WithdrawRecord>> {
    final PagedListLoader outer;

    OrderTypeToken(PagedListLoader loader) {
        this.outer = loader;
    }
}
