/*
 * Stand-in for the module's renamed copy of an HTTP/bitmap utility library, not the real library: how one image is
 * decoded and which drawables stand in while it loads or when it fails.
 */
package com.dalrozo.vj.lib.toolkit.core.bitmap;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class ImageOptions {
    private Bitmap.Config config = Bitmap.Config.ARGB_8888;
    private Drawable loadingDrawable;
    private Drawable errorDrawable;
    private ImageSize maxSize;

    public void setConfig(Bitmap.Config config) {
        this.config = config;
    }

    public void setLoadingDrawable(Drawable loadingDrawable) {
        this.loadingDrawable = loadingDrawable;
    }

    public void setErrorDrawable(Drawable errorDrawable) {
        this.errorDrawable = errorDrawable;
    }

    public void setMaxSize(ImageSize maxSize) {
        this.maxSize = maxSize;
    }

    public Bitmap.Config getConfig() {
        return config;
    }

    public Drawable getLoadingDrawable() {
        return loadingDrawable;
    }

    public Drawable getErrorDrawable() {
        return errorDrawable;
    }

    public ImageSize getMaxSize() {
        return maxSize;
    }
}
