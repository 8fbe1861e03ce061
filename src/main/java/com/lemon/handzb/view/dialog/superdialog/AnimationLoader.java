/*
 * Loads the dialog's view animations from their resource ids.
 */
package com.lemon.handzb.view.dialog.superdialog;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Loads the dialog's animations from their resources.
 */
public class AnimationLoader {

    /**
     * AnimationUtils throws Resources.NotFoundException when the id names no animation resource.
     */
    public static Animation loadAnimation(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}
