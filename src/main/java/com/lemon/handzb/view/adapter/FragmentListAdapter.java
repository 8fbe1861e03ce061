/*
 * ViewPager adapter over a caller-supplied list of Fragments, with optional page titles.
 */
package com.lemon.handzb.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Viewpager适配器
 */

public class FragmentListAdapter extends FragmentPagerAdapter {

    /**
     * The empty lists are placeholders: each constructor replaces fragments, and titles stays
     * empty with the two-argument constructor.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The caller's list is kept by reference, so later changes to it change the pages this
        // adapter reports.
        this.fragments = fragments;
    }

    public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Falls back to the superclass title when there are fewer titles than pages; with 3
        // fragments and 2 titles, page 2 uses the superclass title.
        return titles.size()>position?titles.get(position):super.getPageTitle(position);
    }
}
