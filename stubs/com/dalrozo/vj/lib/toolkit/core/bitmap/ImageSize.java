/*
 * Stand-in for the module's renamed copy of an HTTP/bitmap utility library, not the real library: the largest size a
 * decoded image is scaled to.
 */
package com.dalrozo.vj.lib.toolkit.core.bitmap;

public class ImageSize {
    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
