/*
 * Hosts a two-page tab layout whose pages are install-list fragments built with index 0 and index
 * 1, titled from string resources. On first show it builds the pager, links the tab strip to it,
 * and then subscribes to the event bus through a shared filter and consumer. The subscription is
 * kept in a field so onDestroy can cancel it.
 */
package com.lemon.handzb.view.install;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.lemon.hand.HpTaskFragmentBinding;
import com.lemon.hand.R;
import com.lemon.handzb.model.Ping;
import com.lemon.handzb.http.EventBus;
import com.lemon.handzb.http.SubscriptionUtils;
import com.lemon.handzb.view.adapter.FragmentListAdapter;
import com.lemon.handzb.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscription;

public class TaskTabsFragment extends BaseFragment {

    private HpTaskFragmentBinding binding;
    private Subscription pingSubscription;

    @Override
    protected void onFirstShow() {
        // setUpPager runs before bindTabs, so the tab strip is linked to a pager that already has
        // its adapter and titles.
        setUpPager();
        bindTabs();
        pingSubscription = EventBus.getInstance().getObservable().filter(ObjectMapper.getInstance()).subscribe(ResponseConsumer.create(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled in onDestroy rather than in a view callback, so the listener lives as long as
        // the fragment object.
        SubscriptionUtils.cancelSubscription(pingSubscription);
    }

    @Override
    protected void onViewReady() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomLayout(true);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hptask, null, false);

        return binding.getRoot();
    }

    private void bindTabs() {
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private void setUpPager() {
        ViewPager viewPager = binding.viewPager;

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(InstallListFragment.newInstance(0));
        fragmentList.add(InstallListFragment.newInstance(1));

        // The two lists are built in the same order, pairing the first title with index 0 and the
        // second with index 1.
        viewPager.setAdapter(new FragmentListAdapter(getChildFragmentManager(), fragmentList, Arrays.asList(getString(R.string.task_tab_title1), getString
                (R.string.task_tab_title2))));
    }

    /**
     * Moves the pager to the second page. The argument is not read.
     */
    void switchToSecondTab(Object o) {
        binding.viewPager.setCurrentItem(1);
    }

    /**
     * Returns a boxed result that is true only for Ping events.
     */
    static Boolean isPageEvent(Object o) {
        return o instanceof Ping;
    }
}
