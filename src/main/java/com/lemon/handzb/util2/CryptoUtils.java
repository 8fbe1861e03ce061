/*
 * Symmetric DES encryption and decryption of strings, plus MD5 hashing. Both cipher methods build
 * a fresh Cipher through desCipher on each call and turn key and iv into UTF-8 bytes. They return
 * null on any failure instead of throwing, so callers must check the result.
 */
package com.lemon.handzb.util2;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES/CBC with PKCS5 padding (8-character key and iv), Base64 text; MD5 as lower-case hex.
 */
public class CryptoUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String desEncrypt(String key, String iv, String plain) {
        try {
            // The plain text is encoded as UTF-8 here and decoded as UTF-8 in desDecrypt; the two
            // must match for a round trip to give back the same string.
            byte[] out = desCipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(plain.getBytes(UTF8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String desDecrypt(String key, String iv, String cipherText) {
        try {
            byte[] out = desCipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(cipherText, Base64.DEFAULT));
            return new String(out, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Cipher desCipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        // CBC needs an iv of exactly 8 bytes. An iv whose UTF-8 form has another length makes init
        // throw, and the public method then returns null.
        cipher.init(mode, new SecretKeySpec(key.getBytes(UTF8), "DES"), new IvParameterSpec(iv.getBytes(UTF8)));
        return cipher;
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(UTF8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff lifts the signed byte to 0..255, so -1 prints as ff and not ffffffff;
                // %02x keeps leading zeros, giving 32 characters in all.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on every Java platform, so this branch is not expected
            // to run.
            throw new IllegalStateException(e);
        }
    }
}
