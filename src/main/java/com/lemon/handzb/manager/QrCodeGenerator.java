/*
 * Builds a QR code bitmap with a logo drawn in its centre, inside an RxJava Observable.
 * createLogoQrCode decodes the logo and sets the shared logoSize on the caller's thread. Each
 * subscription then runs QrCodeTask on the io scheduler, which calls renderQrCode. renderQrCode
 * encodes the text, paints the black and white modules, overlays the scaled logo, and emits one
 * bitmap then completes, or calls onError if encoding fails.
 */
package com.lemon.handzb.manager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.lemon.handzb.util2.DensityUtil;
import com.lemon.handzb.util2.QrCodeUtils;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.Observable;

import java.util.Hashtable;

/**
 * The type Qr code generator.
 */
public final class QrCodeGenerator {

    /**
     * Half the logo's side in pixels. It is written in createLogoQrCode and read later by
     * renderQrCode on the io thread.
     */
    private static int logoSize;

    /**
     * Generate qr code in background thread.
     *
     * @param context the context
     * @param text    the text
     * @param size    the size
     * @param logoId  the logo id
     * @return the observable
     */
    public static Observable<Bitmap> createLogoQrCode(final Context context, final String text, final int size, final int logoId) {
        final Resources resources = context.getResources();
        final Bitmap logo = BitmapFactory.decodeResource(resources, logoId);
        // The value is 15 dp converted by DensityUtil, so the logo square is 30 dp wide.
        logoSize = DensityUtil.dpToPx(context, 15.0F);
        return Observable.create(QrCodeTask.create(logo, text, size)).subscribeOn(Schedulers.io());
    }

    static void renderQrCode(@SuppressWarnings ("SameParameterValue") final Bitmap logo,
                             final String text,
                             final int size,
                             final Subscriber saveCallback) {
        // Scale the logo image.
        final Matrix matrix = new Matrix();
        // The logo is scaled so both sides become 2 * logoSize, whatever its original aspect
        // ratio.
        matrix.setScale(2 * logoSize / (float) logo.getWidth(), 2 * logoSize / (float) logo.getHeight());
        final Bitmap curLogo = Bitmap.createBitmap(logo,
                0,
                0,
                logo.getWidth(),
                logo.getHeight(),
                matrix,
                false);

        final Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        // Level H is the highest error-correction level. It helps the code stay readable even
        // though the logo hides its centre.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A one-module quiet zone around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix bitMatrix = null;

        try {
            bitMatrix = QrCodeUtils.encode(text, size, size, hints);
        } catch (final WriterException e) {
            e.printStackTrace();
            saveCallback.onError(e);
            return;
        }
        final int width = bitMatrix.getWidth();
        final int height = bitMatrix.getHeight();

        final int halfW = width / 2;
        final int halfH = height / 2;
        final int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The bounds are exclusive. With a width of 300 and a logoSize of 45, x runs from
                // 106 to 194, which maps to logo columns 1 to 89. That keeps every read inside the
                // 90-pixel scaled logo.
                if (x > halfW - logoSize && x < halfW + logoSize && y > halfH - logoSize && y < halfH + logoSize) {
                    pixels[y * width + x] = curLogo.getPixel(x - halfW + logoSize, y - halfH + logoSize);
                } else {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
        }

        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        // Both bitmaps are freed once their pixels have been copied, before the result is emitted.
        logo.recycle();
        curLogo.recycle();
        saveCallback.onNext(bitmap);
        saveCallback.onCompleted();
    }

}
