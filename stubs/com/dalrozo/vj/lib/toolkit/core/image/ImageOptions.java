/*
 * Stand-in for the module's renamed copy of an HTTP/bitmap utility library, not the real library: the image options
 * under the name one caller uses.
 */
package com.dalrozo.vj.lib.toolkit.core.image;

import android.graphics.Bitmap;

public class ImageOptions extends com.dalrozo.vj.lib.toolkit.core.bitmap.ImageOptions {
    public void setBitmapConfig(Bitmap.Config config) {
        setConfig(config);
    }
}
