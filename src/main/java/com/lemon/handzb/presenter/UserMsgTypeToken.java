/*
 * Gson type token for List<MessageItem>, chosen by PagedListLoader to parse list type 0 replies.
 */
package com.lemon.handzb.presenter;

import com.google.gson.reflect.TypeToken;
import com.lemon.handzb.model2.MessageItem;

import java.util.List;

class UserMsgTypeToken extends TypeToken<List<MessageItem>> {
    final PagedListLoader outer;

    UserMsgTypeToken(PagedListLoader loader) {
        this.outer = loader;
    }
}
