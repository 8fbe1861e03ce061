package com.lemon.handzb.widget.loading;

import android.content.Context;
import android.support.v4.widget.CircularProgressDrawable;
import android.view.View;

/**
 * Material spinner drawable for an ImageView: size 0 is the large circle, 1 the default one.
 * The parent view shows it; redraws reach it through the drawable callback.
 */
public class LoadingDrawable extends CircularProgressDrawable {
    private final float density;
    private int size = DEFAULT;

    public LoadingDrawable(Context context, View parent) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        setStyle(size);
    }

    /**
     * Shows the arc from 0 to progress (0–1) of the circle while not spinning.
     */
    public void setProgress(float progress) {
        setStartEndTrim(0f, progress);
    }

    public void setColor(int color) {
        setBackgroundColor(color);
    }

    public void setColors(int[] colors) {
        setColorSchemeColors(colors);
    }

    public void setSize(int size) {
        this.size = size;
        setStyle(size);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) ((size == LARGE ? 56 : 40) * density);
    }

    @Override
    public int getIntrinsicHeight() {
        return getIntrinsicWidth();
    }
}
