/*
 * Shows the current user's avatar, ID and name, plus a QR code with a logo that encodes the "url"
 * argument. onFirstShow creates a LoginTask, or reuses the existing one, and starts login. The
 * user then arrives in onSuccess2, which binds the profile fields and starts QR generation. The
 * finished bitmap is set on badgeImage on the main thread. Refresh and load-more do nothing, and
 * onDestroyView releases both the login task and the QR subscription.
 */
package com.lemon.handzb.view.detail;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.lemon.hand.FragmentSweepcodeBinding;
import com.lemon.hand.R;
import com.lemon.handzb.callback.LoadListener;
import com.lemon.handzb.manager.QrCodeGenerator;
import com.lemon.handzb.model2.UserInfo;
import com.lemon.handzb.http.SubscriptionUtils;
import com.lemon.handzb.presenter.LoginTask;
import com.lemon.handzb.util2.DensityUtil;
import com.lemon.handzb.view.base.FragmentInfo;
import com.lemon.handzb.view.page.RefreshFragment;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ImageDetailFragment extends RefreshFragment implements LoadListener<UserInfo> {
    private FragmentSweepcodeBinding binding;
    private LoginTask presenter;
    private Subscription qrSubscription;

    public static FragmentInfo newInstance(String title, String url) {
        final Bundle args = new Bundle();
        args.putString("title", title);
        args.putBoolean("swipeback", true);
        args.putString("url", url);
        // Appending the current time gives each opening its own tag, so several instances can
        // exist at once.
        return new FragmentInfo(ImageDetailFragment.class, args,
          ImageDetailFragment.class.getSimpleName() + System.currentTimeMillis(), false);
    }

    private void showImage(Bitmap bitmap) {
        binding.badgeImage.setImageBitmap(bitmap);
    }

    /**
     * A QR failure only stops the refresh indicator and leaves the image empty.
     */
    private void handleError(Throwable e) {
        stopRefreshing();
    }

    final void onQrCodeDone() {
        stopRefreshing();
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        // Reuses the presenter if one already exists, so repeated first-show calls do not create
        // new tasks.
        if (presenter == null) {
            presenter = new LoginTask();
        }
        presenter.login();
        presenter.setCallback(this);

    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    public void onSuccess2(UserInfo user) {
        binding.setImageUrl(user.getHead());
        binding.setSecondaryText("ID " + String.valueOf(user.getUserid()));
        // TextUtils.isEmpty covers both a null and an empty nickname, and either one falls back to
        // the fixed default name.
        binding.setPrimaryText(TextUtils.isEmpty(user.getNickname())
          ? "掌赚宝宝" : user.getNickname());
        // The 200dp size is converted to pixels for the QR bitmap. observeOn moves delivery to the
        // main thread, where setImageBitmap must run. The subscription is kept so onDestroyView
        // can cancel it.
        qrSubscription = new QrCodeGenerator().createLogoQrCode(getContext(), getArguments().getString("url"),
          DensityUtil.dp2px(getContext(), 200.0F), R.drawable.book_qr_icon)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(bitmap -> showImage((Bitmap) bitmap),
            throwable -> handleError((Throwable) throwable),
            () -> onQrCodeDone());
        // Refresh is turned off once the profile is bound, so the page cannot be pulled again.
        setRefreshEnabled(false);
    }

    @Override
    public void onError2(Throwable e) {
        stopRefreshing();
    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected View createChildView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sweepcode, null, false);
        return binding.getRoot();
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onComplete2() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        System.gc();
        if (presenter != null) {
            presenter.unsubscribe();
        }
        // The QR subscription is cancelled before the bitmap is cleared, so a late result is not
        // delivered after the view has been torn down.
        SubscriptionUtils.cancelSubscription(qrSubscription);
        binding.badgeImage.setImageBitmap(null);
    }

}
