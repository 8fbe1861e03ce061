/*
 * Static setters that apply a size, background, text, color, selection or visibility to a view;
 * size and background values of -1 are ignored. Layout changes edit the existing LayoutParams and
 * set them back, so the view lays itself out again.
 */
package com.lemon.handzb.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class ViewUtils {
    public static void setBackgroundResourceIfValid(View v, int resid) {
        // A resid of -1 leaves the current background in place.
        if (isValid(resid)) {
            v.setBackgroundResource(resid);
            return;
        }
    }

    public static void setSize(View v, int width, int height) {
        // Both dimensions must pass the check. Since ViewGroup.LayoutParams.MATCH_PARENT is also
        // -1, it is ignored, while WRAP_CONTENT (-2) is applied.
        if (isValid(width) && isValid(height)) {
            android.view.ViewGroup.LayoutParams params = v.getLayoutParams();
            params.width = width;
            params.height = height;
            v.setLayoutParams(params);
            return;
        }
    }

    public static void setSelected(View v, boolean selected) {
        v.setSelected(selected);
    }

    public static void setButtonText(Button v, String text) {
        v.setText(text);
    }

    public static void setTextColorRes(TextView v, int colorRes) {
        // colorRes is a color resource id, resolved to a color value through the context's
        // resources.
        v.setTextColor(v.getContext().getResources().getColor(colorRes));
    }

    public static void setText(TextView v, String text) {
        v.setText(text);
    }

    // -1 marks an unset value
    private static boolean isValid(int v) {
        return v != -1;
    }

    public static void setHeight(View v, int height) {
        if (isValid(height)) {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.height = height;
            v.setLayoutParams(params);
        }
    }

    public static void setSquareSize(View v, int size) {
        if (isValid(size)) {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.width = size;
            params.height = size;
            v.setLayoutParams(params);
        }
    }

    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
