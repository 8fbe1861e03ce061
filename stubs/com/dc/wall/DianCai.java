/*
 * Stand-in for the Diancai offer-wall SDK, not the real SDK: the ad service is not rebuilt; showing the wall only
 * logs the request.
 */
package com.dc.wall;

import android.util.Log;

public class DianCai {
    public static void showOfferWall() {
        Log.i("DianCai", "offer wall (stand-in)");
    }
}
