/*
 * Runs WeChat authorization through ShareSDK and reports the result to a WeChatView. authorize
 * starts the platform with this presenter as its listener. onComplete and onError each wrap their
 * work in an Observable observed on the Android main thread, so the view is touched only there.
 * Completion reads the stored WeChat data and shows it, or goes to onError when it is incomplete;
 * errors are sorted by type into a message or a hidden loader.
 */
package com.lemon.handzb.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;
import cn.sharesdk.wechat.utils.WechatTimelineNotSupportedException;

import com.lemon.hand.R;
import com.lemon.handzb.sharesdk.ShareException;
import com.lemon.handzb.sharesdk.ShareHelper;
import com.lemon.handzb.sharesdk.model.WeChatData;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class WeChatAuthPresenter extends RxPresenter implements PlatformActionListener {

    private Context context;

    private WeChatView view;

    private Platform platform;

    public WeChatAuthPresenter(Context context, WeChatView view) {
        this.context = context;
        this.view = view;
    }

    static void ignoreError(Throwable ignored) {

    }

    private void handleWeChatData() {
        WeChatData data = ShareHelper.getWechatData(context);
        // Missing data, or an empty openid or unionid, is routed through onError with a null
        // throwable instead of being shown.
        if (data == null || TextUtils.isEmpty(data.getOpenid())
                || TextUtils.isEmpty(data.getUnionid())) {
            onError(null, 0, null);
        } else {
            if (view != null) view.showWeChatData(data);
        }
    }

    final void handleAuthError(Throwable error) {
        // A missing WeChat client or unsupported timeline shows error_no_wechat. A ShareException,
        // as sent by onCancel, only hides the loading view. Anything else, a null error included
        // since instanceof fails on null, shows error_auth_wechat.
        if (error instanceof WechatClientNotExistException
                || error instanceof WechatTimelineNotSupportedException) {
            if (view != null) view.showMessage(context.getString(R.string.error_no_wechat));
        } else if (error instanceof ShareException) {
            if (view != null) view.hideLoading();
        } else {
            if (view != null) view.showMessage(context.getString(R.string.error_auth_wechat));
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Clears the platform listener set in authorize and drops the view; every view call in
        // this class checks for null first.
        if (platform != null) platform.setPlatformActionListener(null);
        if (view != null) view = null;
    }

    public void authorize() {
        platform = ShareHelper.authorizeWechat(context, this);
        if (view != null) view.showProgress();
    }

    @Override
    public void onCancel(Platform arg0, int arg1) {
        // A cancel is reported as a ShareException, which handleAuthError answers by hiding the
        // loader without a message.
        onError(null, 0, new ShareException());
    }

    @Override
    public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
        // The emitted value is ignored; the Observable only moves handleWeChatData onto the main
        // thread, and any error there goes to LogErrorConsumer.
        addSubscription(Observable.just(arg1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> handleWeChatData(), LogErrorConsumer.getInstance()));
    }

    @Override
    public void onError(Platform arg0, int arg1, Throwable throwable) {
        addSubscription(Observable.just(throwable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ThrowableConsumer2.create(this), LogErrorConsumer.getInstance()));
    }
}
