/*
 * Shows a static data-bound layout whose linearLayout is made visible 700 ms after the page is
 * first shown. The title is set in onCreate, and onViewReady does nothing.
 */
package com.lemon.handzb.view.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.lemon.hand.R;
import com.lemon.handzb.databinding.FragmentStrategyBinding;
import com.lemon.handzb.view.base.BaseFragment;
import com.lemon.handzb.view.base.FragmentInfo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class WelcomeFragment extends BaseFragment {

    private FragmentStrategyBinding binding;

    public static FragmentInfo newInstance() {
        Bundle args = new Bundle();
        args.putBoolean("swipeback", true);
        return new FragmentInfo(WelcomeFragment.class, args,
          WelcomeFragment.class.getSimpleName(), false);
    }

    /**
     * The Long argument is the timer's tick value and is ignored.
     */
    private void showContent(Long aLong) {
        binding.linearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onFirstShow() {
        // The timer fires once after 700 ms off the main thread, and observeOn moves the
        // visibility change onto the main thread.
        Observable.timer(700L, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(this::showContent);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_strategy, null, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string._string_whatpower));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        System.gc();
    }

    @Override
    protected void onViewReady() {

    }
}
