/*
 * Stand-in for the Dianru offer-wall SDK, not the real SDK: the ad service is not rebuilt; showing the wall only
 * logs the request.
 */
package com.yql.dr.sdk;

import android.content.Context;
import android.util.Log;

public class DRSdk {
    public static void showOfferWall(Context context, int type) {
        Log.i("DRSdk", "offer wall (stand-in), type " + type);
    }
}
