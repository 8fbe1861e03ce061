/*
 * Stand-in for the Beiduo offer-wall SDK, not the real SDK: the ad service is not rebuilt; showing the wall only
 * logs the request.
 */
package com.bb.dd;

import android.content.Context;
import android.util.Log;

public class BeiduoPlatform {
    public static void showOfferWall(Context context) {
        Log.i("BeiduoPlatform", "offer wall (stand-in)");
    }
}
