/*
 * Helpers that put images into ImageViews, using each view's tag as a record of what it last
 * showed. setImageResourceIfChanged compares and stores an Integer resource id. The three loaders
 * fetch a URL with Picasso, resize to the view only after it has been measured, and fall back to
 * fixed drawables when the view is GONE or the URL is empty.
 */
package com.lemon.handzb.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ImageUtils {
    public static void setImageResourceIfChanged(ImageView v, int resid) {
        // The tag must be null or an Integer here; a String tag left by loadImageWithErrorAndTag
        // would fail the cast.
        if (v.getTag() == null || !((Integer)v.getTag()).equals(Integer.valueOf(resid))) {
            v.setTag(Integer.valueOf(resid));
            v.setImageResource(resid);
        }
    }

    public static void loadImage(ImageView view, String url) {
        if (view.getVisibility() == View.GONE || TextUtils.isEmpty(url)) {
            view.setImageBitmap(null);
            return;
        }
        if (view.getTag() != null && view.getTag().equals(url)) {
            return;
        }
        RequestCreator loader = Picasso.with(view.getContext()).load(url).error(2130903071);
        // Before layout the view's size is 0, so the image loads unresized; centerCrop is paired
        // with resize because Picasso needs target dimensions for it.
        if (view.getHeight() > 0 && view.getWidth() > 0) {
            loader.centerCrop().resize(view.getWidth(), view.getHeight());
        }
        loader.into(view);
    }
    
    public static void loadImageWithError(ImageView view, String url) {
        if (view.getVisibility() == View.GONE || TextUtils.isEmpty(url)) {
            view.setImageResource(2130903071);
            return;
        }
        if (view.getTag() != null && view.getTag().equals(url)) {
            return;
        }
        RequestCreator loader = Picasso.with(view.getContext()).load(url).error(2130903071).placeholder(2130903070);
        if (view.getHeight() > 0 && view.getWidth() > 0) {
            loader.centerCrop().resize(view.getWidth(), view.getHeight());
        }
        loader.into(view);
    }
    
    public static void loadImageWithErrorAndTag(ImageView view, String url)
    {
        if (view.getVisibility() == View.GONE || TextUtils.isEmpty(url))
        {
            view.setImageResource(2130903140);
            view.setTag(null);
            return;
        }
        if (view.getTag() != null && view.getTag().equals(url))
            return;
        RequestCreator loader = Picasso.with(view.getContext()).load(url).error(2130903140).transform(new ImageTransformation()).placeholder(2130903140);
        if (view.getHeight() > 0 && view.getWidth() > 0)
            loader.resize(view.getWidth(), view.getHeight());
        loader.into(view);
        // Recording the URL lets the check above skip a repeat call with the same URL. The empty
        // branch resets the tag to null, so reloading that URL after a fallback is not skipped.
        view.setTag(url);
    }
}
