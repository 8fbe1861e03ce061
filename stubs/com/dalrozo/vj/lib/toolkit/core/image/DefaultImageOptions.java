/*
 * Stand-in for the module's renamed copy of an HTTP/bitmap utility library, not the real library.
 */
package com.dalrozo.vj.lib.toolkit.core.image;

import android.content.Context;

import com.dalrozo.vj.lib.toolkit.core.bitmap.ImageSize;

public class DefaultImageOptions {
    public static ImageSize getMaxSize(Context context) {
        return com.dalrozo.vj.lib.toolkit.core.bitmap.DefaultImageOptions.build(context);
    }
}
