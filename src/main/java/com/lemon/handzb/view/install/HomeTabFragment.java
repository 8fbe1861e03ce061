/*
 * Home screen with a segment bar above a pager of three pages: one TaskTabsFragment and two
 * WebTabFragment pages. createContentView builds both views in code, and onFirstShow, which needs
 * them, fills the pager and links the bar to it. Segment taps move the pager through onSelected.
 * selectPageDelayed lets other code switch pages after a half-second delay, on the main thread.
 */
package com.lemon.handzb.view.install;

import android.graphics.Color;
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
import com.lemon.handzb.view.page.WebTabFragment;
import com.lemon.handzb.widget.OnSegmentSelectedListener;
import com.lemon.handzb.widget.SegmentControlView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeTabFragment extends BaseFragment implements OnSegmentSelectedListener{

    private ViewPager viewPager;
    private SegmentControlView tabLayout;

    /**
     * The order pages are added here is the order onSelected uses, because it passes the segment
     * position straight to the pager.
     */
    @Override
    protected void onFirstShow() {
        List<Fragment> items = new ArrayList<>();
        items.add(new TaskTabsFragment());
        items.add(WebTabFragment.newInstance(2));
        items.add(WebTabFragment.newInstance(4));

        // A limit of 3 covers every other page of the three, so no page is torn down when the user
        // switches.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentListAdapter(getChildFragmentManager(), items));

        tabLayout.setTexts(getResources().getStringArray(R.array.home_segments));
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnSelectedChangeListener(this);
    }

    @Override
    protected void onViewReady() {
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        // The segment bar gets side margins and is added before the pager, so it sits on top while
        // the pager fills the remaining height.
        tabLayout = new SegmentControlView(getContext(), null);
        tabLayout.setPrimaryColor(getResources().getColor(R.color.colorPrimary));
        LinearLayout.LayoutParams layoutParams
                = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = getContext().getResources().getDimensionPixelSize(R.dimen.segment_margin);
        layoutParams.rightMargin = getContext().getResources().getDimensionPixelSize(R.dimen.segment_margin);

        viewPager = new ViewPager(getContext());
        // The pager gets a fixed id, which the child fragment manager needs as the container for
        // its page fragments.
        viewPager.setId(R.id.primaryDashBoard);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(0, getContext().getResources().getDimensionPixelSize(R.dimen.segment_page_padding_top), 0, 0);
        linearLayout.setBackgroundColor(Color.parseColor("#efeff4"));
        linearLayout.addView(tabLayout, layoutParams);
        linearLayout.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return linearLayout;
    }

    /**
     * Away from the first page, this jumps back to page 0 and returns true itself. Only on page 0
     * does BaseFragment.isReady() decide the result.
     */
    @Override
    public boolean isReady(){
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
            return true;
        }
        return super.isReady();
    }

    @Override
    public void onSelected(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar is turned off in onCreate, before this screen's views are built.
        setShowTitleBar(false);
    }

    /**
     * Observable.timer emits once after 500 ms. observeOn moves that emission to the main thread,
     * where DelayedPageSelector calls selectPage, because the pager may only be changed there.
     */
    public void selectPageDelayed(int pageIndex) {
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DelayedPageSelector.create(this, pageIndex));
    }

    /**
     * ViewPager clamps an index past the last page, so an out-of-range value lands on the last
     * page.
     */
    void selectPage(int index, Long time) {
        viewPager.setCurrentItem(index);
    }
}
