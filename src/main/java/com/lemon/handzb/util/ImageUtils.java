package com.lemon.handzb.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.a.a.af;
import com.a.a.at;

public class ImageUtils {
    public static void setImageResourceIfChanged(ImageView v, int resid) {
        // The tag must be null or an Integer; any other tag throws ClassCastException. A matching
        // tag skips reloading the same resource.
        if (v.getTag() == null || !((Integer)v.getTag()).equals(Integer.valueOf(resid))) {
            v.setTag(Integer.valueOf(resid));
            v.setImageResource(resid);
        }
    }

    public static void loadImage(ImageView view, String url) {
        // A hidden view or an empty url only clears the image and starts no load.
        if (view.getVisibility() == View.GONE || TextUtils.isEmpty(url)) {
            view.setImageBitmap(null);
            return;
        }
        if (view.getTag() != null && view.getTag().equals(url)) {
            return;
        }
        at loader = af.a(view.getContext()).a(url).b(2130903071);
        // The view's size is used only once it has been laid out; before layout both are 0.
        if (view.getHeight() > 0 && view.getWidth() > 0) {
            loader.b().a(view.getWidth(), view.getHeight());
        }
        loader.a(view);
    }
    
    public static void loadImageWithError(ImageView view, String url) {
        if (view.getVisibility() == View.GONE || TextUtils.isEmpty(url)) {
            view.setImageResource(2130903071);
            return;
        }
        if (view.getTag() != null && view.getTag().equals(url)) {
            return;
        }
        at loader = af.a(view.getContext()).a(url).b(2130903071).a(2130903070);
        if (view.getHeight() > 0 && view.getWidth() > 0) {
            loader.b().a(view.getWidth(), view.getHeight());
        }
        loader.a(view);
    }
    
    public static void loadImageWithErrorAndTag(ImageView view, String url)
    {
        if (view.getVisibility() == View.GONE || TextUtils.isEmpty(url))
        {
            view.setImageResource(2130903140);
            return;
        }
        if (view.getTag() != null && view.getTag().equals(url))
            return;
        at loader = af.a(view.getContext()).a(url).b(2130903140).a(new ImageTransformation()).a(2130903140);
        if (view.getHeight() > 0 && view.getWidth() > 0)
            loader.a(view.getWidth(), view.getHeight());
        loader.a(view);
        // Storing the url lets the tag check above skip a repeat call with the same url.
        view.setTag(url);
    }
}
