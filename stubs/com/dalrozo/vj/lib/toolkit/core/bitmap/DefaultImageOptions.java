/*
 * Stand-in for the module's renamed copy of an HTTP/bitmap utility library, not the real library: the default
 * largest image size, the screen's.
 */
package com.dalrozo.vj.lib.toolkit.core.bitmap;

import android.content.Context;
import android.util.DisplayMetrics;

public class DefaultImageOptions {
    public static ImageSize build(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new ImageSize(metrics.widthPixels, metrics.heightPixels);
    }
}
