/*
 * Resolves resource ids at runtime from a type and a name in the caller's package, so code can
 * reach layouts, views, drawables and other resources without compile-time R constants. Each typed
 * helper passes its resource type string to one shared lookup.
 */
package com.dalrozo.vj.utils;

import android.content.Context;

public class ResourceIds {
    // Returns 0 when the resource cannot be looked up
    public static int getResourceId(Context context, String type, String name) {
        int i = 0;
        try {
            // getIdentifier also returns 0 when no resource has that name, and an exception leaves
            // i at 0, so callers cannot tell the two cases apart.
            i = context.getResources().getIdentifier(name, type, context.getPackageName());
        } catch (Exception e) {
        }
        return i;
    }
    
    /**
     * Each wrapper supplies only the resource type string that getIdentifier expects, such as
     * "layout" or "id".
     */
    public static int getLayoutId(Context context, String name) {
        return getResourceId(context, "layout", name);
    }
    
    public static int getViewId(Context context, String name) {
        return getResourceId(context, "id", name);
    }
    
    public static int getDrawableId(Context context, String name) {
        return getResourceId(context, "drawable", name);
    }
    
    public static int getColorId(Context context, String name) {
        return getResourceId(context, "color", name);
    }
    
    public static int getStyleId(Context context, String name) {
        return getResourceId(context, "style", name);
    }
    
    public static int getArrayId(Context context, String name) {
        return getResourceId(context, "array", name);
    }
    
    public static int getDimenId(Context context, String name) {
        return getResourceId(context, "dimen", name);
    }
}
