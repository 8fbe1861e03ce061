/*
 * Stand-in for the Dianle offer-wall SDK, not the real SDK: the ad service is not rebuilt; showing the wall only
 * logs the request.
 */
package com.lemonhand;

import android.content.Context;
import android.util.Log;

public class DevInit {
    public static void showOffers(Context context) {
        Log.i("DevInit", "offer wall (stand-in)");
    }
}
