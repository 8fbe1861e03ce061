/*
 * Stand-in for the Wanpu offer-wall SDK, not the real SDK: the ad service is not rebuilt; showing the wall only
 * logs the request, and since no wall stays open, the close listener is told at once that it closed.
 */
package cn.waps;

import android.content.Context;
import android.util.Log;

public class AppConnect {
    private static AppConnect instance;
    private AppListener closeListener;

    public static synchronized AppConnect getInstance(Context context) {
        if (instance == null) instance = new AppConnect();
        return instance;
    }

    public void setOffersCloseListener(AppListener listener) {
        closeListener = listener;
    }

    public void showOffers(Context context, String userId) {
        Log.i("AppConnect", "offer wall (stand-in) for user " + userId);
        if (closeListener != null) closeListener.onOffersClose();
    }
}
