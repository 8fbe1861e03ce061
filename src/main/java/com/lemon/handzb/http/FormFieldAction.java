/*
 * Adds each plain-field FormPart it receives to a shared multipart builder as a text part.
 */
package com.lemon.handzb.http;

import okhttp3.MultipartBody;

final class FormFieldAction implements rx.functions.Action1 {

    private final MultipartBody.Builder builder;

    private FormFieldAction(MultipartBody.Builder builder) {
        this.builder = builder;
    }

    public static rx.functions.Action1 create(MultipartBody.Builder builder) {
        return new FormFieldAction(builder);
    }

    @Override
    public void call(Object t) {
        RequestManager.addFormField(builder, (FormPart) t);
    }

}
