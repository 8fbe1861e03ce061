/*
 * Plain holder for a navigation request. It carries the fragment class to instantiate, its
 * arguments bundle, a tag used both as fragment tag and back-stack entry name, and whether
 * switchFragment pops the splash entry first. The tag must be non-null, since navigateTo calls
 * equals on it.
 */
package com.lemon.handzb.view.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class FragmentInfo {

    private Class<? extends Fragment> fragmentClass;
    private Bundle arguments;
    private String tag;
    private boolean addToBackStack;

    public FragmentInfo(Class<? extends Fragment> fragmentClass, Bundle arguments, String tag, boolean addToBackStack) {
        this.fragmentClass = fragmentClass;
        this.arguments = arguments;
        this.tag = tag;
        this.addToBackStack = addToBackStack;
    }

    public Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public String getTag() {
        return tag;
    }

    public boolean isAddToBackStack() {
        return addToBackStack;
    }
}
