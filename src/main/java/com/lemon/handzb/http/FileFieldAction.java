/*
 * Adds each file FormPart it receives to a shared multipart builder, through
 * RequestManager.addFilePart.
 */
package com.lemon.handzb.http;

import okhttp3.MultipartBody;

final class FileFieldAction implements rx.functions.Action1 {

    private final RequestManager manager;
    private final MultipartBody.Builder builder;

    private FileFieldAction(RequestManager manager, MultipartBody.Builder builder) {
        this.manager = manager;
        this.builder = builder;
    }

    public static rx.functions.Action1 create(RequestManager manager, MultipartBody.Builder builder) {
        return new FileFieldAction(manager, builder);
    }

    @Override
    public void call(Object t) {
        // Items that are not FormPart instances throw ClassCastException here.
        manager.addFilePart(builder, (FormPart) t);
    }

}
