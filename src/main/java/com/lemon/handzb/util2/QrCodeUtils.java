/*
 * Encodes text as a QR code into a ZXing BitMatrix of the requested size. Hints such as margin or
 * error correction pass straight to QRCodeWriter, and encoding errors propagate as
 * WriterException.
 */
package com.lemon.handzb.util2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

public class QrCodeUtils {

    public static BitMatrix encode(String text, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
    }
}
