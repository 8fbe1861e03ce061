/*
 * Stand-in for the module's renamed copy of an HTTP/bitmap utility library, not the real library: loads an image
 * over OkHttp into a disk cache, decodes it no larger than the options allow and shows it in a view; the cached
 * file of an address is given under the three names the callers use.
 */
package com.dalrozo.vj.lib.toolkit.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.dalrozo.vj.lib.toolkit.core.bitmap.ImageOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;

public class BitmapLoader {
    private static final ExecutorService WORKERS = Executors.newFixedThreadPool(3);
    private final File cacheDir;

    public BitmapLoader(Context context) {
        cacheDir = new File(context.getCacheDir(), "vj_images");
    }

    public void display(final ImageView view, final String url, final ImageOptions options) {
        view.setImageDrawable(options.getLoadingDrawable());
        view.setTag(url);
        WORKERS.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(fetch(url), options);
                HttpRequest.MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!url.equals(view.getTag())) {
                            return;
                        }
                        if (bitmap != null) {
                            view.setImageBitmap(bitmap);
                        } else {
                            view.setImageDrawable(options.getErrorDrawable());
                        }
                    }
                });
            }
        });
    }

    /** The cached file of url, or null when it has not been loaded. */
    public File getFile(String url) {
        File file = cacheFile(url);
        return file.exists() ? file : null;
    }

    public File getImageFile(String url) {
        return getFile(url);
    }

    public File loadBitmap(String url) {
        return getFile(url);
    }

    private File cacheFile(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            return new File(cacheDir, String.format("%032x", new BigInteger(1, digest)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private File fetch(String url) {
        File file = cacheFile(url);
        if (file.exists()) {
            return file;
        }
        try {
            Response response = HttpRequest.CLIENT.newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful()) {
                response.body().close();
                return null;
            }
            cacheDir.mkdirs();
            File temp = new File(file.getPath() + ".tmp");
            OutputStream out = new FileOutputStream(temp);
            try {
                out.write(response.body().bytes());
            } finally {
                out.close();
            }
            return temp.renameTo(file) ? file : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static Bitmap decode(File file, ImageOptions options) {
        if (file == null) {
            return null;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), decode);
        decode.inSampleSize = 1;
        if (options.getMaxSize() != null) {
            while (decode.outWidth / (decode.inSampleSize * 2) >= options.getMaxSize().width
                    && decode.outHeight / (decode.inSampleSize * 2) >= options.getMaxSize().height) {
                decode.inSampleSize *= 2;
            }
        }
        decode.inJustDecodeBounds = false;
        decode.inPreferredConfig = options.getConfig();
        return BitmapFactory.decodeFile(file.getPath(), decode);
    }
}
