/*
 * Rx mapping function that turns each emitted Bitmap into the result of
 * PosterFragment.buildPosterSave, using the file fixed when create built this instance.
 */
package com.lemon.handzb.view.detail;

import android.graphics.Bitmap;

import rx.functions.Func1;

import java.io.File;

final class BitmapToFileFunc implements Func1 {

    private final File file;

    private BitmapToFileFunc(File file) {
        this.file = file;
    }

    public static Func1 create(File file) {
        return new BitmapToFileFunc(file);
    }

    @Override
    public Object call(Object o) {
        return PosterFragment.buildPosterSave(file, (Bitmap) o);
    }
}
