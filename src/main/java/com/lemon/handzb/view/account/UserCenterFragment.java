/*
 * Shows the signed-in user's profile and a menu of pages, and lets the user bind a phone number or
 * WeChat from the same screen. onFirstShow starts a LoginTask with this fragment as its
 * LoadListener; onSuccess2 fills the binding and rewires the phone and WeChat rows according to
 * whether each is bound. Pull-to-refresh, and any MessageUpdated published on the shared EventBus
 * (such as the one RegisterFragment sends after binding a phone), call presenter.login again.
 * WeChat binding passes the data from WeChatAuthPresenter to a RegisterTask that reports to a
 * SendCodeObserver wrapping this fragment.
 */
package com.lemon.handzb.view.account;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.lemon.handzb.api.ApiClient;
import com.lemon.hand.FragmentUserCenterBinding;
import com.lemon.hand.R;
import com.lemon.handzb.callback.LoadListener;
import com.lemon.handzb.model.CodeHolder;
import com.lemon.handzb.model.MessageUpdated;
import com.lemon.handzb.model2.UserInfo;
import com.lemon.handzb.presenter.LoginTask;
import com.lemon.handzb.presenter.RegisterTask;
import com.lemon.handzb.presenter.WeChatAuthPresenter;
import com.lemon.handzb.presenter.WeChatView;
import com.lemon.handzb.http.EventBus;
import com.lemon.handzb.http.SubscriptionUtils;
import com.lemon.handzb.sharesdk.model.WeChatData;
import com.lemon.handzb.util2.DensityUtil;
import com.lemon.handzb.util2.DisplayUtils;
import com.lemon.handzb.view.adapter.UserCenterAdapter;
import com.lemon.handzb.view.base.FragmentInfo;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;
import com.lemon.handzb.view.page.RefreshFragment;
import com.lemon.handzb.view.page.StaggeredListFragment;
import com.lemon.handzb.view.page.TimerFragment;
import com.lemon.handzb.view.page.WebFragment;
import com.lemon.handzb.view.install.TaskTabFragment;

import rx.Subscription;

import java.util.concurrent.TimeUnit;

/**
 * User center
 */
public class UserCenterFragment extends RefreshFragment implements LoadListener<UserInfo>, WeChatView {
    /**
     * Replaced by a new dialog each time showProgress runs; hideLoading and showMessage act on the
     * most recent one.
     */
    StatusDialog loadingDialog;

    LoginTask presenter;
    private FragmentUserCenterBinding binding15;
    private Subscription scrollSubscription;
    private Subscription telSubscription;
    private Subscription wechatSubscription;
    private Subscription busSubscription;
    private int selectedIndex = 1;
    private WeChatAuthPresenter userInfoLoader;

    private RegisterTask weChatPresenter;

    /**
     * Filter for the event bus: only MessageUpdated instances trigger a reload.
     */
    private static Boolean isPaymentEvent(Object object) {
        return object instanceof MessageUpdated;
    }

    /**
     * Passing an error handler means a bus error ends the subscription silently instead of raising
     * RxJava's missing-onError exception.
     */
    private static void ignoreError(Throwable throwable) {
    }

    private void handleMenuItem(Integer index) {

        // Positions 0 to 3 open fixed pages; any other position opens the TimerFragment page.
        switch (index) {
            case 0:
                showPage(TaskTabFragment.newInstance(getString(R.string.menu_jobs)));
                break;
            case 1:
                showPage(StaggeredListFragment.buildPage(getString(R.string.article_list_title), 2, true));
                break;
            case 2:
                showPage(WebFragment.newInstance(ApiClient.BASE_URL + "/app/fqa/index", null, false));
                break;
            case 3:
                showPage(WebFragment.newInstance(ApiClient.BASE_URL + "/app/about/index", null, false));
                break;
            default:
                showPage(TimerFragment.newInstance(getString(R.string.title_btn_setting_test)));

        }
    }

    @Override
    public void showMessage(String message) {
        loadingDialog.setAutoDismiss(true)
                .setMessage(getString(R.string.msg_account_failed))
                .setStatus(1);
        showShortToast(message);
    }

    private void setupMenuList() {

        // Item clicks are throttled to the first in every two seconds and routed by position to
        // handleMenuItem.
        RxAdapterView
                .itemClicks(binding15.list)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::handleMenuItem);

        UserCenterAdapter mAdapter = new UserCenterAdapter(getContext());
        binding15.list.setAdapter(mAdapter);

    }

    @Override
    public void showWeChatData(WeChatData weChatData) {
        // Receives the data from WeChatAuthPresenter and builds a fresh RegisterTask on each call,
        // reporting through a SendCodeObserver built on this fragment.
        weChatPresenter = new RegisterTask(getContext());
        weChatPresenter.setCallback(new SendCodeObserver(this));
        weChatPresenter.loginWithWeChat(weChatData);
    }

    @Override
    public void showProgress() {
        loadingDialog = new StatusDialog(getContext(), 4).setMessage(getString(R.string.msg_account_login));
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.setAutoDismiss(true)
                .setMessage(getString(R.string.msg_base_success))
                .setStatus(1);
    }

    private void loadUserInfo() {
        // The authorization presenter is created on the first bind attempt and reused after that.
        if (userInfoLoader == null)
            userInfoLoader = new WeChatAuthPresenter(getContext(), this);
        userInfoLoader.authorize();
    }

    private void showUserInfo(UserInfo userInfo) {

        bindAccountStatus(userInfo);

        binding15.setAvatarUrl(userInfo.getHead());

        binding15.setEmptyText("ID " + userInfo.getUserid());

        // An empty nickname shows a placeholder; the balance is followed by 元 and the message
        // count is shown as text.
        binding15.setName(TextUtils.isEmpty(userInfo.getNickname()) ? "暂无昵称" : userInfo.getNickname());

        binding15.setTagText(userInfo.getUsermoney() + "元");

        binding15.setDesc(String.valueOf(userInfo.getMsgCount()));

        // Publishes the message count on every successful load so other EventBus subscribers can
        // update.
        EventBus.getInstance().publish(new CodeHolder(userInfo.getMsgCount()));

    }

    @Override
    public void onLoadStart() {
    }

    @Override
    protected View createChildView(LayoutInflater inflater) {

        binding15 = DataBindingUtil.inflate(inflater, R.layout.fragment_user_center, null, false);
        // Passes five times 48 dp, converted to pixels, as the selected position.
        binding15.setSelectedPosition(DensityUtil.dpToPx(getContext(), 48) * 5);
        return binding15.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomLayout(true);
    }

    private void setHeaderHeight(Integer height) {

        // Clamps the height to between 60 and 80 dp in pixels, then cancels the layout
        // subscription so only the first value is applied. For example, if dpToPx gives 180 for 60
        // dp and the computed value is 24, the header gets 180.
        if (height > DensityUtil.dpToPx(getContext(), 80)) {
            height = DensityUtil.dpToPx(getContext(), 80);
        } else if (height < DensityUtil.dpToPx(getContext(), 60)) {
            height = DensityUtil.dpToPx(getContext(), 60);
        }
        binding15.setAvatarRes(height);
        SubscriptionUtils.cancelSubscription(scrollSubscription);
    }

    private void openUserPage(Void e) {
        showPage(WebFragment.newInstance(ApiClient.BASE_URL + "/appuser/index", null, false));
    }

    private Integer computeContentHeight(Void e) {
        // Subtracts from the screen height two action bar heights, a fixed 396 dp (198 + 99 + 99),
        // the measured settingsLayout height and the status bar height; the measured height is
        // only meaningful after layout, which is why this runs from a global layout event.
        return DisplayUtils.getScreenHeight(getContext()) - DisplayUtils.getActionBarSize(getContext()) * 2 - DensityUtil.dpToPx(getContext(), (198 + 99 + 99)) - binding15.settingsLayout.getMeasuredHeight() - DisplayUtils.getStatusBarHeight(getContext());
    }

    private void refreshAfterEvent(Object o) {
        // Any MessageUpdated on the bus reloads the user info through the same LoginTask.
        presenter.login();
    }

    @Override
    public void onSuccess2(UserInfo userInfo) {
        showUserInfo(userInfo);
    }

    @Override
    public void onError2(Throwable throwable) {
        // Failure also stops the refresh indicator, as onComplete2 does on completion.
        stopRefreshing();
        showShortToast(R.string._string_data_load_failed);
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        RxView.clicks(binding15.headerBar)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::openUserPage);
        RxView.clicks(binding15.logoutLayout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::ignore);
        // presenter is created here rather than in onViewReady, so onRefresh and refreshAfterEvent
        // rely on onFirstShow having run.
        presenter = new LoginTask();
        presenter.setCallback(this);
        presenter.login();

        // Subscribed only after presenter exists, so refreshAfterEvent always finds it set;
        // cancelled in onDestroy.
        busSubscription = EventBus.getInstance().getObservable()
                .filter(UserCenterFragment::isPaymentEvent)
                .subscribe(this::refreshAfterEvent, UserCenterFragment::ignoreError);

    }

    @Override
    protected void onViewReady() {
        super.onViewReady();

        // Fires on each global layout of settingsLayout until setHeaderHeight cancels it after the
        // first value, or unsubscribeScroll cancels it on error.
        scrollSubscription = RxView.globalLayouts(binding15.settingsLayout)
                .map(this::computeContentHeight)
                .subscribe(this::setHeaderHeight, this::unsubscribeScroll);

        setupMenuList();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is assigned only in onFirstShow, so it is still null if the fragment is
        // destroyed before that.
        if (presenter != null) {
            presenter.unsubscribe();
        }
        // Stops bus events from reaching refreshAfterEvent after destruction.
        SubscriptionUtils.cancelSubscription(busSubscription);
    }

    private void unsubscribeScroll(Throwable throwable) {
        SubscriptionUtils.cancelSubscription(scrollSubscription);
    }

    private void onBackClick(Void e) {
        loadUserInfo();
    }

    private void ignore(Void e) {
        FragmentInfo fragment = StaggeredListFragment.buildPage(getString(R.string.article_ignore_title), 0, true);
        showPage(fragment);
    }

    @Override
    protected void onRefresh() {
        presenter.login();
    }

    @Override
    public void onComplete2() {
        stopRefreshing();
    }

    @Override
    protected void onLoadMore() {

    }

    private void bindAccountStatus(UserInfo userInfo) {
        // Each load rewires both rows. With no phone number, followLayout opens the phone binding
        // page; once a number exists, its click subscription is cancelled and the number is shown.
        // WeChat works the same way through fansLayout, where isbwechat 0 means not bound and any
        // other value shows 已绑定.
        if (TextUtils.isEmpty(userInfo.getTel())) {
            binding15.levelView.setText("未绑定");
            telSubscription = RxView.clicks(binding15.followLayout)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(this::onHomeClick);
        } else {
            SubscriptionUtils.cancelSubscription(telSubscription);
            binding15.levelView.setText(userInfo.getTel());
        }
        if (userInfo.getIsbwechat() == 0) {
            binding15.tagView.setText("未绑定");
            wechatSubscription = RxView.clicks(binding15.fansLayout)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(this::onBackClick);
        } else {
            SubscriptionUtils.cancelSubscription(wechatSubscription);
            binding15.tagView.setText("已绑定");
        }
    }

    private void onHomeClick(Void v) {
        // Opens RegisterFragment with type 1, the binding form; its success publishes
        // MessageUpdated, which reloads this page.
        this.showPage(RegisterFragment.newInstance(this.getString(R.string.account_register_title), 1));
    }
}
