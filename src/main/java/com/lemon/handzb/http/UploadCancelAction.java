package com.lemon.handzb.http;

import okhttp3.Call;

class UploadCancelAction extends d.a.a_2 {

    final RequestManager manager;
    final Call call;

    UploadCancelAction(RequestManager manager, Call call) {
        this.manager = manager;
        this.call = call;
    }

    @Override
    protected void a() {
        if(!call.isCanceled()){
            call.cancel();
        }
    }
}
