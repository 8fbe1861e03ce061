/*
 * Pager over a fixed set of guide-page fragments, one for each index from 0 to
 * CONTAINED_PAGE_COUNT-1.
 */
package com.lemon.handzb.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lemon.handzb.view.tutorial.GuidePageFragment;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Sets both how many fragments are built and what getCount reports, so the two cannot drift
     * apart.
     */
    static final int CONTAINED_PAGE_COUNT = 4;

    private List<Fragment> fragments = new ArrayList<>();
    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
        // Every page is created in the constructor and receives its index, 0 to 3.
        for (int i =0; i < CONTAINED_PAGE_COUNT; i++ )
            fragments.add(GuidePageFragment.newInstance(i));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return CONTAINED_PAGE_COUNT;
    }
}
