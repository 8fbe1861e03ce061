/*
 * Shows the installed version name and checks the server once for a newer version. The check
 * starts on first show. Its result either shows a toast or is left to the update manager.
 * onDestroy cancels the check and releases the manager.
 */
package com.lemon.handzb.view.page;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.lemon.hand.FragmentCheckUpdateBinding;
import com.lemon.hand.R;
import com.lemon.handzb.manager.UpdateManager;
import com.lemon.handzb.util2.SystemUtils;
import com.lemon.handzb.view.base.BaseFragment;
import com.lemon.handzb.view.base.FragmentInfo;

import rx.Subscription;

/**
 * The "check update" page: shows the installed version and asks the server for a newer one.
 */
public class TimerFragment extends BaseFragment {
    private FragmentCheckUpdateBinding binding;
    private UpdateManager updateManager;
    private Subscription subscription;

    /**
     * The title goes in the "title" argument, and swipeback is always on for this page.
     */
    public static FragmentInfo newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putBoolean("swipeback", true);
        return new FragmentInfo(TimerFragment.class, args, TimerFragment.class.getSimpleName(), false);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_check_update, null, false);
        return binding.getRoot();
    }

    @Override
    protected void onViewReady() {
        // The version name is set whenever the view is ready, so a rebuilt view shows it again.
        binding.setVersionName(SystemUtils.getVersionName(getContext()));
    }

    @Override
    protected void onFirstShow() {
        updateManager = new UpdateManager(getContext());
        // The subscription is kept so onDestroy can cancel a check that is still running.
        subscription = updateManager.check().subscribe(this::onChecked, this::onCheckError);
    }

    // 0: this version is the latest; otherwise the update dialogs took over
    private void onChecked(Integer status) {
        if (status == 0) {
            showShortToast(R.string.hint_version_is_lasted);
        }
    }

    private void onCheckError(Throwable error) {
        // Errors are shown as their message text in a short toast.
        showShortToast(error.getMessage());
    }

    @Override
    public void onDestroy() {
        // Both are null if the page was destroyed before its first show, hence the checks.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (updateManager != null) {
            updateManager.release();
        }
        super.onDestroy();
    }
}
