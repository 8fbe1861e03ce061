/*
 * Null guard that returns its argument, so the check can sit inline in an assignment.
 */
package com.lemon.handzb.util;

public class CheckUtils {

    public static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
