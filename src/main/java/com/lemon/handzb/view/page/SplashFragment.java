package com.lemon.handzb.view.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.lemon.hand.AppApplication;
import com.lemon.hand.R;
import com.lemon.handzb.manager.UpdateManager;
import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.util2.DeviceUtil;
import com.lemon.handzb.http.SubscriptionUtils;
import com.lemon.handzb.view.account.AccountBindFragment;
import com.lemon.handzb.view.base.BaseFragment;
import com.lemon.handzb.view.base.FragmentInfo;

import d.Subscription;
import d.Observable;
import d.a.b.AndroidSchedulers;
import d.g.Schedulers;
import d.i.CompositeSubscription;

import java.util.concurrent.TimeUnit;

/**
 * Runs an update check and then a token check, and goes to the main tabs when a token exists,
 * otherwise to account binding.
 */
public class SplashFragment extends BaseFragment {
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private long startTime;
    private UpdateManager loader;
    private boolean hasAccount = false;

    public static FragmentInfo buildPage() {
        return new FragmentInfo(SplashFragment.class, null, SplashFragment.class.getSimpleName(), false);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    private void checkToken() {
        final Subscription subscription = ApiClient.requestToken().b(Schedulers.c())
                .a(AndroidSchedulers.a())
                .a(StringConsumer.create(this), ErrorConsumer.create(this));
        subscriptions.a(subscription);
    }

    // keeps the splash on screen for at least four seconds after start
    private void scheduleNavigation() {
        long delay = 4000L + startTime - System.currentTimeMillis();
        // Example: after 1500 ms the wait is 2500 ms; once 4000 ms have passed it is 500 ms, never
        // zero.
        if (delay <= 0) {
            delay = 500;
        }
        Observable.a(delay, TimeUnit.MILLISECONDS).a(AndroidSchedulers.a())
                .a(LongConsumer.create(this));
    }

    void navigate(Long signal) {
        showPage(hasAccount ? MainTabFragment.buildPage() : AccountBindFragment.newInstance(false));
    }

    void onLoadResult(Integer s) {
        handleStatus(s);
    }

    /**
     * A failed token request counts as no account, which leads to account binding.
     */
    void onLoadError(Throwable t) {
        hasAccount = false;
        scheduleNavigation();
    }

    /**
     * Update-check errors end here with no further action.
     */
    static void ignoreError(Throwable e) {

    }

    @Override
    protected void loadContent() {
    }

    @Override
    protected void onViewReady() {
        startTime = System.currentTimeMillis();
        // Without a network both checks are skipped, hasAccount stays false, and navigation goes
        // to account binding.
        if (!DeviceUtil.isNetworkAvailable(d())) {
            showShortToast(R.string.toast_no_network);
            scheduleNavigation();
        } else {
            loader = new UpdateManager(d());
            final Subscription subscription = loader.check()
                    .c(500L, TimeUnit.MILLISECONDS)
                    .a(SplashCheckAction.create(this), SplashErrorAction.getInstance());
            subscriptions.a(subscription);
        }

    }

    private void handleStatus(int statusCode) {
        // loader is null when the no-network path skipped the update check.
        if (loader != null) {
            loader.release();
        }

        // Status 0 or 1 goes on to the token check; any other code exits the app.
        switch (statusCode) {
            case 0:
            case 1:
                checkToken();
                break;
            default:
                AppApplication.getInstance().exitApp();
        }
    }

    void onTokenChecked(final String token) {
        // A null or empty token means no account.
        if (TextUtils.isEmpty(token)) {
            hasAccount = false;
        } else {
            hasAccount = true;
        }
        scheduleNavigation();
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_splash, null, false);
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        setCustomLayout(true);
    }

    @Override
    public void t() {
        // All update and token subscriptions are cancelled before the parent's t runs.
        SubscriptionUtils.cancelSubscription(subscriptions);
        System.gc();
        SubscriptionUtils.cancelSubscription(subscriptions);
        super.t();
    }
}
