/*
 * Stand-in for the Juyou offer-wall SDK, not the real SDK: the ad service is not rebuilt; showing the wall only
 * logs the request.
 */
package com.yow;

import android.content.Context;
import android.util.Log;

public class YoManage {
    private static YoManage instance;

    public static synchronized YoManage getInstance(Context context) {
        if (instance == null) instance = new YoManage();
        return instance;
    }

    public static void showOffer(Context context, String userId) {
        Log.i("YoManage", "offer wall (stand-in) for user " + userId);
    }
}
