/*
 * Stand-in for the module's renamed copy of an HTTP/bitmap utility library, not the real library: the image options
 * under the name one caller uses.
 */
package com.dalrozo.vj.lib.common.core.bitmap;

import com.dalrozo.vj.lib.toolkit.core.bitmap.ImageSize;

public class ImageOptions extends com.dalrozo.vj.lib.toolkit.core.image.ImageOptions {
    public void setDefaults(ImageSize maxSize) {
        setMaxSize(maxSize);
    }
}
