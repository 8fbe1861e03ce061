/*
 * Stand-in for the module's renamed copy of an HTTP/bitmap utility library, not the real library: the bitmap loader
 * under the name the module's ServiceHolder gives it (it has nothing to do with encryption).
 */
package com.dalrozo.vj.http.client.core;

import android.content.Context;

import com.dalrozo.vj.lib.toolkit.core.BitmapLoader;

public class AesCipher extends BitmapLoader {
    public AesCipher(Context context) {
        super(context);
    }
}
