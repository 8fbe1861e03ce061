package com.lemon.handzb.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.ag;
import android.support.v4.app.at;

import com.lemon.handzb.view.tutorial.GuidePageFragment;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends at {

    /**
     * Four guide pages are created up front. The count returned by b always equals the size of the
     * list.
     */
    static final int CONTAINED_PAGE_COUNT = 4;

    private List<Fragment> fragments = new ArrayList<>();
    public TabPagerAdapter(ag fm) {
        super(fm);
        for (int i =0; i < CONTAINED_PAGE_COUNT; i++ )
            fragments.add(GuidePageFragment.newInstance(i));
    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public int b() {
        return CONTAINED_PAGE_COUNT;
    }
}
