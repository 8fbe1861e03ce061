/*
 * Tabbed screen with a segment bar above a pager of two StaggeredListFragment pages, created with
 * the arguments 3 and 1. newInstance packs the title and swipeback flag into a FragmentInfo.
 * createContentView builds the bar and pager in code, onFirstShow fills the pager and links the
 * bar to it, and segment taps move the pager through onSelected. From the second page, isReady
 * first returns to page 0.
 */
package com.lemon.handzb.view.install;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lemon.hand.R;
import com.lemon.handzb.view.adapter.FragmentListAdapter;
import com.lemon.handzb.view.base.BaseFragment;
import com.lemon.handzb.view.base.FragmentInfo;
import com.lemon.handzb.view.page.StaggeredListFragment;
import com.lemon.handzb.widget.OnSegmentSelectedListener;
import com.lemon.handzb.widget.SegmentControlView;

import java.util.ArrayList;
import java.util.List;

public class TaskTabFragment extends BaseFragment implements OnSegmentSelectedListener{

    private ViewPager viewPager;
    private SegmentControlView tabLayout;

    /**
     * The tag is the plain class name, so every call yields the same tag. Pages tagged with the
     * current time get a new tag each time instead.
     */
    public static FragmentInfo newInstance(String title) {
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putBoolean("swipeback", true);
        return new FragmentInfo(TaskTabFragment.class,
                arguments, TaskTabFragment.class.getSimpleName(), true);
    }

    @Override
    protected void onFirstShow() {
        List<Fragment> items = new ArrayList<>();
        items.add(StaggeredListFragment.newInstance(3, false));
        items.add(StaggeredListFragment.newInstance(1, false));

        // No offscreen limit is set, so ViewPager's default of one neighbouring page applies,
        // which keeps both pages alive.
        viewPager.setAdapter(new FragmentListAdapter(getChildFragmentManager(), items));

        tabLayout.setTexts(getResources().getStringArray(R.array.record_segments));
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnSelectedChangeListener(this);
    }

    @Override
    protected void onViewReady() {
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        // The bar gets side margins from R.dimen.segment_margin and is added before the pager, so
        // it sits on top while the pager takes the remaining height.
        tabLayout = new SegmentControlView(getContext(), null);
        tabLayout.setPrimaryColor(getResources().getColor(R.color.colorPrimary));
        LinearLayout.LayoutParams layoutParams
                = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = getContext().getResources().getDimensionPixelSize(R.dimen.segment_margin);
        layoutParams.rightMargin = getContext().getResources().getDimensionPixelSize(R.dimen.segment_margin);

        viewPager = new ViewPager(getContext());
        // A fixed id gives the child fragment manager a container for the page fragments.
        viewPager.setId(R.id.primaryDashBoard);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(0, getContext().getResources().getDimensionPixelSize(R.dimen.segment_page_padding_top), 0, 0);

        linearLayout.addView(tabLayout, layoutParams);
        linearLayout.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return linearLayout;
    }

    @Override
    public boolean isReady(){
        // Away from page 0, this jumps back to it and returns true. On page 0 the result comes
        // from BaseFragment.isReady().
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
            return true;
        }
        return super.isReady();
    }

    @Override
    public void onSelected(int position) {
        // The segment position maps one to one onto the pager page, in the order onFirstShow added
        // them.
        viewPager.setCurrentItem(position);
    }
}
