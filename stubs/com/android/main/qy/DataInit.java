/*
 * Stand-in for the Quduo offer-wall SDK, not the real SDK: the ad service is not rebuilt; showing the list only
 * logs the request.
 */
package com.android.main.qy;

import android.app.Activity;
import android.util.Log;

public class DataInit {
    public static void showList(Activity activity, String appId, String userId) {
        Log.i("DataInit", "offer list (stand-in) of " + appId + " for user " + userId);
    }
}
