/*
 * Every dp name delegates to dpToPx and every sp name to spToPx, so changing the rounding in those
 * two changes all callers.
 */
package com.lemon.handzb.util2;

import android.content.Context;

/**
 * dp / sp to pixels, rounded to the nearest pixel. The several names are the same conversion.
 */
public class DensityUtil {

    /**
     * Adding 0.5f rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        // scaledDensity includes the user's font-size setting, so sp results follow that setting
        // while dp results do not.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return spToPx(context, sp);
    }
}
