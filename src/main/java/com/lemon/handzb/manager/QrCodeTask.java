/*
 * The OnSubscribe behind QrCodeGenerator's Observable. For each subscriber it calls renderQrCode
 * with the stored logo, text and size, and that subscriber receives the bitmap or the error.
 */
package com.lemon.handzb.manager;

import android.graphics.Bitmap;

import rx.Subscriber;
import rx.Observable.OnSubscribe;

final class QrCodeTask implements OnSubscribe {
    private final Bitmap logo;
    private final String content;
    private final int size;

    private QrCodeTask(final Bitmap logo, final String content, final int size) {
        this.logo = logo;
        this.content = content;
        this.size = size;
    }

    public static OnSubscribe create(final Bitmap bitmap, final String content, final int size) {
        return new QrCodeTask(bitmap, content, size);
    }

    @Override
    public void call(final Object value) {
        QrCodeGenerator.renderQrCode(logo, content, size, (Subscriber) value);
    }
}
