/*
 * Gson type token for List<TaskRecord>, chosen by PagedListLoader to parse list type 1 replies.
 */
package com.lemon.handzb.presenter;

import com.google.gson.reflect.TypeToken;
import com.lemon.handzb.model2.TaskRecord;

import java.util.List;

class TaskShareTypeToken extends TypeToken<List<TaskRecord>> {
    final PagedListLoader outer;

    TaskShareTypeToken(PagedListLoader loader) {
        this.outer = loader;
    }
}
