/*
 * Gson type token for List<TaskRecord>, chosen by PagedListLoader for list type 3 and its default
 * case.
 */
package com.lemon.handzb.presenter;

import com.google.gson.reflect.TypeToken;
import com.lemon.handzb.model2.TaskRecord;

import java.util.List;

class UnionTypeToken extends TypeToken<List<TaskRecord>> {
    final PagedListLoader outer;

    UnionTypeToken(PagedListLoader loader) {
        this.outer = loader;
    }
}
