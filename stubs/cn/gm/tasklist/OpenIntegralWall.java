/*
 * Stand-in for the Guomeng offer-wall SDK, not the real SDK: the ad service is not rebuilt; showing the wall only
 * logs the request.
 */
package cn.gm.tasklist;

import android.util.Log;

public class OpenIntegralWall {
    private static final OpenIntegralWall INSTANCE = new OpenIntegralWall();

    public static OpenIntegralWall getInstance() {
        return INSTANCE;
    }

    public void show(String userId) {
        Log.i("OpenIntegralWall", "offer wall (stand-in) for user " + userId);
    }
}
