/*
 * Reads screen and bar sizes in pixels from the window manager, resources and theme. Width and
 * height come from the default display's metrics; the status bar height is found by its framework
 * dimen name; the action bar height is resolved from the current theme and is 0 when the theme has
 * no actionBarSize attribute.
 */
package com.lemon.handzb.util2;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

/***
 * 获取屏幕分辨率
 * */
public class DisplayUtils {
    //获取屏幕宽度
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
    //获取屏幕高度
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }
    /**
     * 获取状态栏高度
     * @param context context
     * @return 状态栏高度的像素值
     */
    public static int getStatusBarHeight(Context context){
        // The identifier is looked up in the system package and then resolved against this
        // context's resources.
        return context.getResources().getDimensionPixelSize(
                Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android"));
    }

    /**
     * 获取标题栏高度
     * @param context context
     * @return 标题栏高度的像素
     */
    public static int getActionBarSize(Context context) {
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            // Converts the theme's complex dimension to whole pixels with the display metrics,
            // e.g. 56dp at density 2.0 gives 112.
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }

        return 0;
    }
}
