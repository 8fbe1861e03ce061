/*
 * Startup page that chooses where the app goes next. With no network, onViewReady skips straight
 * to a timed navigation. Otherwise it runs the update check, whose status decides between exiting
 * and requesting a token. The token's presence sets hasAccount, and scheduleNavigation then opens
 * the main tabs or the account bind page once the minimum splash time has passed. All
 * subscriptions share one CompositeSubscription that onDestroyView cancels.
 */
package com.lemon.handzb.view.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.lemon.hand.AppApplication;
import com.lemon.hand.R;
import com.lemon.handzb.manager.PreferenceStore;
import com.lemon.handzb.manager.UpdateManager;
import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.util2.DeviceUtil;
import com.lemon.handzb.http.SubscriptionUtils;
import com.lemon.handzb.view.account.AccountBindFragment;
import com.lemon.handzb.view.activity.WelcomeActivity;
import com.lemon.handzb.view.base.BaseFragment;
import com.lemon.handzb.view.base.FragmentInfo;

import rx.Subscription;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.concurrent.TimeUnit;

public class SplashFragment extends BaseFragment {
    /**
     * Holds the token request, the update check and the navigation timer together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private long startTime;
    private UpdateManager updateManager;
    /**
     * Stays false unless onTokenChecked gets a non-empty token; navigate then opens the account
     * bind page instead of the main tabs.
     */
    private boolean hasAccount = false;

    public static FragmentInfo buildPage() {
        return new FragmentInfo(SplashFragment.class, null, SplashFragment.class.getSimpleName(), false);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    private void checkToken() {
        final Subscription subscription = ApiClient.requestToken().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StringConsumer.create(this), ErrorConsumer.create(this));
        subscriptions.add(subscription);
    }

    // keeps the splash on screen for at least four seconds after start
    private void scheduleNavigation() {
        // Example: started at t and reaching here at t+1500 gives 2500 ms; reaching it at t+4200
        // gives -200, which becomes a 500 ms wait.
        long delay = 4000L + startTime - System.currentTimeMillis();
        if (delay <= 0) {
            delay = 500;
        }
        final Subscription timer = Observable.timer(delay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(LongConsumer.create(this));
        subscriptions.add(timer);
    }

    void navigate(Long signal) {
        // The Long from the timer is not read; only hasAccount picks the page.
        showPage(hasAccount ? MainTabFragment.buildPage() : AccountBindFragment.newInstance(false));
        // the app's first start shows the guide once, over the page the start goes on to
        PreferenceStore preferences = PreferenceStore.getInstance(getContext());
        if (!preferences.getBoolean("guide_shown", false)) {
            preferences.put("guide_shown", true);
            startActivity(new Intent(getContext(), WelcomeActivity.class));
        }
    }

    void onLoadResult(Integer s) {
        handleStatus(s);
    }

    void onLoadError(Throwable t) {
        // An error here counts as no account and still navigates after the usual wait.
        hasAccount = false;
        scheduleNavigation();
    }

    /**
     * Errors passed here end with no further action.
     */
    static void ignoreError(Throwable e) {

    }

    @Override
    protected void onFirstShow() {
    }

    @Override
    protected void onViewReady() {
        // startTime is set before any async work, so scheduleNavigation measures from when the
        // view became ready.
        startTime = System.currentTimeMillis();
        if (!DeviceUtil.isNetworkAvailable(getContext())) {
            showShortToast(R.string.toast_no_network);
            scheduleNavigation();
        } else {
            updateManager = new UpdateManager(getContext());
            final Subscription subscription = updateManager.check()
                    .delaySubscription(500L, TimeUnit.MILLISECONDS)
                    // An update-check error goes on to the token check, as a failed fetch (0) does.
                    .subscribe(SplashCheckAction.create(this), error -> onLoadResult(0));
            subscriptions.add(subscription);
        }

    }

    private void handleStatus(int statusCode) {
        // updateManager is null when the no-network path skipped the update check.
        if (updateManager != null) {
            updateManager.release();
        }

        switch (statusCode) {
            // Statuses 0 and 1 go on to the token check; any other value closes the whole app
            // without navigating.
            case 0:
            case 1:
                checkToken();
                break;
            default:
                AppApplication.getInstance().exitApp();
        }
    }

    void onTokenChecked(final String token) {
        // null and empty both mean no account, as TextUtils.isEmpty treats them alike.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomLayout(true);
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops the timer from opening a page after the view is gone.
        SubscriptionUtils.cancelSubscription(subscriptions);
        System.gc();
        SubscriptionUtils.cancelSubscription(subscriptions);
        super.onDestroyView();
    }
}
