package com.lemon.handzb.widget.offer;

import d.c.b_2;

final class ShareFailCallback implements b_2 {
    private final EarnWebView owner;
    private final String title;
    private final int code;

    private ShareFailCallback(EarnWebView owner, String title, int code) {
        this.owner = owner;
        this.title = title;
        this.code = code;
    }

    public static b_2 create(EarnWebView owner, String title, int code) {
        return new ShareFailCallback(owner, title, code);
    }

    @Override
    public void a(Object o) {
        owner.navigate(title, code, (String) o);
    }

}
