package com.lemon.handzb.http;

import okhttp3.Call;

class DownloadCancelAction extends d.a.a_2 {

    final DownloadCallback outer;
    final Call call;

    DownloadCancelAction(DownloadCallback outer, Call call) {
        this.outer = outer;
        this.call = call;
    }

    @Override
    protected void a() {
        if(!call.isCanceled()){
            call.cancel();
        }
    }
}
