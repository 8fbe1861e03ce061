/*
 * Debug logging to Logcat under StoragePaths.logTag unless a tag is given. String.valueOf turns a
 * null message into "null" before it reaches Log.d.
 */
package com.lemon.handzb.util2;

import android.util.Log;

import com.lemon.hand.StoragePaths;

/**
 * Debug log; silent once {@link #enabled} is false.
 */
public class Logger {

    public static boolean enabled = true;

    public static void log(String msg) {
        log(StoragePaths.logTag, msg);
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
