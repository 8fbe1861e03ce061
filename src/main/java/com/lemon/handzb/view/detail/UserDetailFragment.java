/*
 * Shows the income details of one fan, whose id is passed as the "fans" argument. onViewReady
 * creates the DataPresenter, and onFirstShow calls load on it, so that order is needed. onSuccess2
 * turns refresh off and binds the avatar, name, money and a list of text rows. onError2 only shows
 * a toast, and onComplete2 stops the refresh indicator. The presenter is unsubscribed when the
 * view is destroyed.
 */
package com.lemon.handzb.view.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.lemon.hand.FragmentFansInfoBinding;
import com.lemon.hand.R;
import com.lemon.handzb.callback.LoadListener;
import com.lemon.handzb.model2.IncomeSummary;
import com.lemon.handzb.presenter.DataPresenter;
import com.lemon.handzb.view.adapter.StringAdapter;
import com.lemon.handzb.view.base.FragmentInfo;
import com.lemon.handzb.view.page.RefreshFragment;

public class UserDetailFragment extends RefreshFragment implements LoadListener<IncomeSummary> {

    private DataPresenter presenter;
    private FragmentFansInfoBinding binding;

    /**
     * The tag is the class name alone, unlike the timestamped tags used for the image and poster
     * pages.
     */
    public static FragmentInfo newInstance(String fansId) {
        final Bundle args = new Bundle();
        args.putString("fans", fansId);
        args.putBoolean("swipeback", true);
        return new FragmentInfo(UserDetailFragment.class, args,
          UserDetailFragment.class.getSimpleName(), false);
    }

    private void bindUser(IncomeSummary user) {
        binding.setAvatarUrl(user.getHead());
        // The name is bound to the emptyHint property and the money to subtitle.
        binding.setEmptyHint(user.getName());
        binding.setSubtitle(user.getMoney());
        // A new StringAdapter is set on each bind, which replaces any rows shown before.
        binding.listView.setAdapter(new StringAdapter(getContext(), R.layout.item_layout_fans_info, user.getDataStrs()));
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        presenter.load();
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        presenter = new DataPresenter(getArguments().getString("fans"));
        presenter.setCallback(this);
    }

    @Override
    protected void onRefresh() {
    }

    @Override
    public void onSuccess2(IncomeSummary user) {
        // Refresh is turned off after the first successful load; onRefresh is empty, so there is
        // nothing to pull for.
        setRefreshEnabled(false);
        bindUser(user);
    }

    @Override
    public void onError2(Throwable e) {
        showShortToast(R.string._string_data_load_failed);
    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected View createChildView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fans_info, null, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string._string_income_detail_top));
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onComplete2() {
        stopRefreshing();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter is null if the view is destroyed before onViewReady has run.
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }
}
