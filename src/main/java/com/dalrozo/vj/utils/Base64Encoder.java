/*
 * Encodes a byte array as Base64 text. Each three input bytes become four characters, and a final
 * one or two bytes are padded with "=". A space is added after every 15 full groups, which is
 * every 60 characters. An empty array gives an empty string.
 */
package com.dalrozo.vj.utils;

import java.util.Vector;

/**
 * BASE64 encoder implementation.
 */
public class Base64Encoder {

    public static String encode(byte[] bytes) {
        StringBuffer buffer = new StringBuffer(bytes.length * 3 / 2);
        // The loop runs while at least three bytes remain. For an empty array, limit is -3, so
        // neither tail branch below matches.
        int limit = bytes.length - 3;
        int nextGroup = 0;
        int i = 0;

        // Go through the current bytes; a space is inserted after every 15 groups
        int count = 0;
        while (nextGroup <= limit) {

            // Packs three bytes into 24 bits and reads them out as four 6-bit indexes. For
            // example, 0x4D 0x61 0x6E gives indexes 19, 22, 5 and 46, which is "TWFu".
            i = ((bytes[nextGroup++] & 0xFF) << 16)
                    + ((bytes[nextGroup++] & 0xFF) << 8)
                    + (bytes[nextGroup++] & 0xFF);
            buffer.append(ALPHABET[(i >> 18) & 63]);
            buffer.append(ALPHABET[(i >> 12) & 63]);
            buffer.append(ALPHABET[(i >> 6) & 63]);
            buffer.append(ALPHABET[i & 63]);
            // count reaches 14 on the 15th group, so a space follows that group even when it is
            // the last one, as with exactly 45 input bytes.
            if (count++ >= 14) {
                count = 0;
                buffer.append(" ");
            }
        }
        // Two leftover bytes give three characters and one "=", so 0x4D 0x61 becomes "TWE=".
        if (nextGroup == bytes.length - 2) {
            i = ((bytes[nextGroup++] & 0xFF) << 16)
                    + ((bytes[nextGroup++] & 0xFF) << 8);
            buffer.append(ALPHABET[(i >> 18) & 63]);
            buffer.append(ALPHABET[(i >> 12) & 63]);
            buffer.append(ALPHABET[(i >> 6) & 63]);
            buffer.append("=");
        } else if (nextGroup == bytes.length - 1) {
            i = (bytes[nextGroup++] & 0xFF) << 16;
            buffer.append(ALPHABET[(i >> 18) & 63]);
            buffer.append(ALPHABET[(i >> 12) & 63]);
            buffer.append("==");
        }
        return buffer.toString();
    }

    /** 数据变换表 */
    private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            .toCharArray();

    private static Vector cache = new Vector();

}
