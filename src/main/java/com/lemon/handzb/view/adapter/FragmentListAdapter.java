package com.lemon.handzb.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.ag;
import android.support.v4.app.at;

import java.util.ArrayList;
import java.util.List;

/**
 * Viewpager适配器
 */

public class FragmentListAdapter extends at {

    /**
     * Defaults to an empty list, so the two-argument constructor still allows title lookups. The
     * lists passed in are stored directly, not copied.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public FragmentListAdapter(ag fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public FragmentListAdapter(ag fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public int b() {
        return fragments.size();
    }

    @Override
    public CharSequence c(int position) {
        // Positions with no entry in titles fall back to the base title.
        return titles.size()>position?titles.get(position):super.c(position);
    }
}
