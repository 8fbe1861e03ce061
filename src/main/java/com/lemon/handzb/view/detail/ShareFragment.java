/*
 * Shows the user's sharing stats (registrations, app counts, amounts and a large total) and lets
 * the user share the page. onCreate reads the url argument into shareUrl and tints the status bar.
 * onViewReady creates the ShareImagePresenter, registers this fragment as both its load callback
 * and its view, and fills zero placeholders; onFirstShow then starts the load. onSuccess2 writes
 * the real figures and only then wires the submit button to presenter.share, which hands over the
 * page's root view and drives showProgress, hideLoading, showError and showImage. onFirstShow and
 * onRefresh need the presenter from onViewReady, and hideLoading and showError need the dialog
 * from showProgress, so those calls must come later.
 */
package com.lemon.handzb.view.detail;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.lemon.hand.FragmentBaskSingleBinding;
import com.lemon.hand.R;
import com.lemon.handzb.callback.LoadListener;
import com.lemon.handzb.model2.UserStats;
import com.lemon.handzb.presenter.ShareImagePresenter;
import com.lemon.handzb.presenter.ShareView;
import com.lemon.handzb.sharesdk.model.ShareModel;
import com.lemon.handzb.util2.DensityUtil;
import com.lemon.handzb.util2.SystemUtils;
import com.lemon.handzb.view.base.FragmentInfo;
import com.lemon.handzb.view.dialog.ShareDialog;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;
import com.lemon.handzb.view.page.RefreshFragment;

import java.util.concurrent.TimeUnit;

public class ShareFragment extends RefreshFragment implements LoadListener<UserStats>, ShareView {

    private FragmentBaskSingleBinding binding4;
    private ShareImagePresenter presenter;
    private StatusDialog dialog;
    private String shareUrl;

    /**
     * 显示总金额
     */
    private void showTotalMoney(float totalMoney) {
        // The number is inserted before the single "元" character, e.g. 12.5f gives "12.5元". start
        // is then 4, so the 35dp span covers only the digits and leaves the unit at normal size.
        StringBuffer text = new StringBuffer("元");
        text.insert(text.length() - 1, totalMoney);
        int start = text.length() - 1;
        SpannableString spannableString = new SpannableString(text.toString());
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(getContext(), 35.0f)), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding4.label2Text.setText(spannableString);
    }

    /**
     * 设置返款值
     */
    private void setAmountText(int resId, float money, TextView textView) {
        // The amount goes in just before the resource's last character, e.g. a text "ab" with 3.5f
        // becomes "a3.5b". The resource must be non-empty, or the insert at -1 throws.
        StringBuffer text = new StringBuffer(getString(resId));
        text.insert(text.length() - 1, money);
        textView.setText(text);
    }

    /**
     * 设置人数
     */
    private void setCountText(int resId, int count, TextView textView) {
        // Same placement as setAmountText but with an int count, e.g. "ab" with 7 gives "a7b".
        StringBuffer text = new StringBuffer(getString(resId));
        text.insert(text.length() - 1, count);
        textView.setText(text);
    }

    /**
     * 点击提交操作
     */
    private void onBackClick(Void aVoid) {
        // shareUrl is set in onCreate(Bundle) and stays null if the arguments check there fails.
        presenter.share(getContext(), shareUrl, binding4.getRoot());
    }

    /**
     * 点击返回操作
     */
    private void onHomeClick(Void aVoid) {
        // Reached only through the throttled back-icon clicks bound in onFirstShow.
        goBack();
    }

    // 页面创建
    public static FragmentInfo newInstance(String url) {
        Bundle ab = new Bundle();
        // Read back under the same "url" key in onCreate(Bundle). Renaming one side loses the link.
        ab.putString("url", url);
        ab.putBoolean("swipeback", true);
        // The tag appends the current time in milliseconds to the class name, so opening the page
        // again normally gets a new tag instead of reusing one.
        return new FragmentInfo(ShareFragment.class, ab,
                ShareFragment.class.getSimpleName() + System.currentTimeMillis(), false);
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        // Uses the presenter built in onViewReady; results arrive through the LoadListener
        // callbacks registered there.
        presenter.loadData();
        // throttleFirst keeps only the first click in each 1-second window, so a double tap calls
        // goBack once.
        RxView.clicks(binding4.iconImage).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    onHomeClick((Void) o);
                });
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // 初始化 presenter
        presenter = new ShareImagePresenter();
        presenter.setCallback(this);
        presenter.setView(this);
        // 显示初始化信息
        setCountText(R.string.fans_share_reg, 0, binding4.infoText1);
        setCountText(R.string.fans_share_app, 0, binding4.infoText2);
        setAmountText(R.string.fans_share_money, 0, binding4.infoText3);
        setCountText(R.string.fans_nodeny_people, 0, binding4.label3Text);
        setAmountText(R.string.fans_nodeny_tax, 0, binding4.label1Text);
        // With 0.0f the total reads "0.0元".
        showTotalMoney(0.0f);
    }

    @Override
    public void showProgress() {
        // Each call builds a new StatusDialog and stores it in dialog, which hideLoading and
        // showError then use.
        dialog = new StatusDialog(getContext(), 4)
                .setMessage(getString(R.string.processing));
        dialog.show();
        // The back icon and submit button stay hidden while the dialog runs; hideLoading shows
        // them again.
        binding4.iconImage.setVisibility(View.INVISIBLE);
        binding4.submitButton.setVisibility(View.GONE);
    }

    @Override
    protected void onRefresh() {
        // Pull-to-refresh reloads the same stats, and onComplete2 then stops the spinner.
        presenter.loadData();
    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    public void onComplete2() {
        stopRefreshing();
    }

    @Override
    public void onSuccess2(UserStats data) {
        // 关闭刷新
        setRefreshEnabled(false);
        // 添加成功数据
        setCountText(R.string.fans_share_reg, data.getRegday(), binding4.infoText1);
        setCountText(R.string.fans_share_app, data.getAppcount(), binding4.infoText2);
        setAmountText(R.string.fans_share_money, data.getAppmoney(), binding4.infoText3);
        setCountText(R.string.fans_nodeny_people, data.getFanscount(), binding4.label3Text);
        setAmountText(R.string.fans_nodeny_tax, data.getFansmoney(), binding4.label1Text);
        // Submit only starts handling clicks after a successful load, at most one per 2 seconds,
        // so sharing begins once real stats are on screen.
        showTotalMoney(data.getUsermoney());
        // 添加点击事件
        RxView.clicks(binding4.submitButton).throttleFirst(2L, TimeUnit.SECONDS).subscribe(o -> {
            onBackClick((Void) o);
        });
    }

    @Override
    public void onError2(Throwable e) {
        // A load failure only shows a toast; the placeholders or earlier values remain.
        showShortToast(R.string.check_loading);
    }

    @Override
    public void hideLoading() {
        binding4.iconImage.setVisibility(View.VISIBLE);
        binding4.submitButton.setVisibility(View.VISIBLE);
        // dialog is the one from showProgress; calling this before it would hit a null field.
        dialog.dismiss();
    }

    @Override
    public void showError() {
        // Reuses the progress dialog for the error message rather than opening a new one.
        dialog.setMessage(getString(R.string.error_loading))
                .setStatus(1)
                .setAutoDismiss(true);
    }

    @Override
    public void showImage(String imagePath) {
        ShareDialog shareDialog = new ShareDialog(getContext());
        // The model carries shareUrl and the image path the presenter reported, with the same text
        // as both title and description.
        shareDialog.setShareModel(new ShareModel(2, "示例应用成绩单", "示例应用成绩单", shareUrl, imagePath))
                .show();
    }

    @Override
    protected View createChildView(LayoutInflater inflater) {
        // Stored in binding4, which every other method reads, so no view access may happen before
        // this call.
        binding4 = DataBindingUtil.inflate(inflater, R.layout.fragment_bask_single, null, false);
        return binding4.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置布局
        setCustomLayout(true);
        setSkipScrollWrap(true);
        // 获取地址
        if (getArguments() != null) {
            // The "" default covers a missing key, but null arguments leave shareUrl null.
            shareUrl = getArguments().getString("url", "");
        }
        // 设置状态栏颜色
        SystemUtils.setStatusBarColor(getActivity(), Color.parseColor("#321267"));
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 解绑
        if (presenter != null) {
            // The null check covers a view destroyed before onViewReady created the presenter.
            presenter.unsubscribe();
        }
        if (dialog != null) {
            // dialog exists only if showProgress ran.
            dialog.cancel();
        }
        // 恢复状态栏的颜色
        SystemUtils.setStatusBarColor(getActivity(), getResources().getColor(R.color.colorPrimary));
        // Only a hint; the runtime may ignore it.
        System.gc();
    }

}
