/*
 * Stateless Rx action, shared as one instance, that casts each emitted value to Bitmap and passes
 * it to PosterFragment.recycleBitmap.
 */
package com.lemon.handzb.view.detail;

import android.graphics.Bitmap;

import rx.functions.Action1;

final class BitmapAction implements Action1 {

    private static final BitmapAction instance = new BitmapAction();

    private BitmapAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object o) {
        PosterFragment.recycleBitmap((Bitmap) o);
    }
}
