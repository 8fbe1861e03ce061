package com.lemon.handzb.http;

import okhttp3.MultipartBody;

final class FormFieldAction implements d.c.b_2 {

    private final MultipartBody.Builder builder;

    private FormFieldAction(MultipartBody.Builder builder) {
        this.builder = builder;
    }

    public static d.c.b_2 create(MultipartBody.Builder builder) {
        return new FormFieldAction(builder);
    }

    @Override
    public void a(Object t) {
        RequestManager.addFormField(builder, (FormPart) t);
    }

}
