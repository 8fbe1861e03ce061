/*
 * RxJava action that casts each emitted value to String and passes it, after the captured title
 * and code, to the owner's navigate; a non-String value throws ClassCastException.
 */
package com.lemon.handzb.widget.offer;

import rx.functions.Action1;

final class ShareFailCallback implements Action1 {
    private final EarnWebView owner;
    private final String title;
    private final int code;

    private ShareFailCallback(EarnWebView owner, String title, int code) {
        this.owner = owner;
        this.title = title;
        this.code = code;
    }

    public static Action1 create(EarnWebView owner, String title, int code) {
        return new ShareFailCallback(owner, title, code);
    }

    @Override
    public void call(Object o) {
        owner.navigate(title, code, (String) o);
    }

}
