/*
 * Stand-in for the Wanpu offer-wall SDK, not the real SDK: the ad service is not rebuilt; showing the wall only
 * logs the request.
 */
package cn.waps;

import android.content.Context;
import android.util.Log;

public class AppConnect {
    private static AppConnect instance;

    public static synchronized AppConnect getInstance(Context context) {
        if (instance == null) instance = new AppConnect();
        return instance;
    }

    public void showOffers(Context context, String userId) {
        Log.i("AppConnect", "offer wall (stand-in) for user " + userId);
    }
}
