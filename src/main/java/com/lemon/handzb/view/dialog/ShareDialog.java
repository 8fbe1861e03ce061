/*
 * Runs one share from a bottom sheet of targets and reports its outcome. A tap on the grid goes to
 * shareToPlatform, which picks ShareSDK for positions 0 and 1 and a local image file for the
 * WeChat positions. A remote image is downloaded first, and the downloading flag blocks further
 * taps meanwhile. Every outcome ends in notifyResult, which shows a toast, tells the optional
 * callback and dismisses the sheet. ShareSDK results are first moved to the main thread by
 * postResult.
 */
package com.lemon.handzb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.lemon.hand.R;
import com.lemon.hand.StoragePaths;
import com.lemon.handzb.databinding.DialogShareBinding;
import com.lemon.handzb.http.RequestManager;
import com.lemon.handzb.http.SubscriptionUtils;
import com.lemon.handzb.sharesdk.ShareException;
import com.lemon.handzb.sharesdk.ShareHelper;
import com.lemon.handzb.sharesdk.model.ShareModel;
import com.lemon.handzb.util2.CryptoUtils;
import com.lemon.handzb.view.adapter.ShareAdapter;
import com.lemon.handzb.widget.toast.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Bottom sheet of share targets (0 QQ, 1 QQ zone, 2 WeChat friends, 3 WeChat moments). QQ and QQ zone go
 * through ShareSDK; WeChat gets the image as a local file and is opened directly. The outcome reaches the
 * callback on the main thread and closes the sheet.
 */
public class ShareDialog extends Dialog implements PlatformActionListener {

    /**
     * The three outcome codes notifyResult branches on; any value other than complete or error is
     * handled as a cancel.
     */
    private static final int RESULT_COMPLETE = 0;
    private static final int RESULT_ERROR = 1;
    private static final int RESULT_CANCEL = 2;

    private ShareModel shareModel;
    private ShareDialogListener callback;
    private boolean showAll = true;
    /**
     * True only while the image download runs; doOnTerminate clears it on both success and error.
     */
    private boolean downloading;
    /**
     * Remembered so that results arriving later, from ShareSDK or the download, still know which
     * target they belong to.
     */
    private int target;
    /**
     * Only the download subscription is kept here; onStop cancels it when the sheet goes away.
     */
    private Subscription subscription;

    public ShareDialog(Context context) {
        super(context, R.style.DialogTransparent);
    }

    public ShareDialog setShareModel(ShareModel shareModel) {
        this.shareModel = shareModel;
        return this;
    }

    public ShareDialog setCallback(ShareDialogListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * False lists only the first two targets (the QQ ones).
     */
    public ShareDialog setShowAll(boolean showAll) {
        this.showAll = showAll;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogShareBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_share, null, false);
        setContentView(binding.getRoot());
        binding.setTitle(getContext().getString(R.string.text_share_to));
        // The adapter receives the inverse of showAll, so the default true shows every target.
        binding.gridView.setAdapter(new ShareAdapter(getContext(), R.layout.item_layout_share, !showAll));
        // throttleFirst passes the first tap and drops any further taps for one second, so a
        // double tap does not start two shares.
        RxAdapterView.itemClicks(binding.gridView).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(ShareIntegerCallback.create(this));
        RxView.clicks(binding.cancelView).subscribe(ShareVoidCallback.create(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applied in onStart, when the window exists: the sheet spans the full width and sits at
        // the bottom.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SubscriptionUtils.cancelSubscription(subscription);
    }

    void shareToPlatform(Integer position) {
        // Taps during a download are ignored rather than queued.
        if (downloading) {
            return;
        }
        target = position;
        if (position == 0) {
            ShareHelper.shareToQQ(shareModel, this);
        } else if (position == 1) {
            ShareHelper.shareToQZone(shareModel, this);
        } else if (!shareModel.getImgUrl().startsWith("http")) {
            shareFile(shareModel, new File(shareModel.getImgUrl()));
        } else {
            // WeChat is handed a local file: the image is fetched once into the picture folder.
            String name = CryptoUtils.md5(shareModel.getImgUrl());
            File file = new File(StoragePaths.pictureDir, name);
            if (file.exists()) {
                shareFile(shareModel, file);
            } else {
                downloading = true;
                subscription = RequestManager.getInstance()
                        .download(shareModel.getImgUrl(), StoragePaths.pictureDir, name, shareModel.getImgUrl())
                        .doOnTerminate(ShareActionCallback.create(this))
                        .subscribe(ShareFileCallback.create(this, shareModel), ShareErrorCallback.create(this));
            }
        }
    }

    void shareFile(ShareModel model, File file) {
        // Only target 3 passes true, which sends the image to moments; target 2 passes false for a
        // friend. A false return from the helper is reported as an error with a new
        // ShareException.
        if (ShareHelper.shareToWechat(getContext(), file, model, target == 3)) {
            notifyResult(RESULT_COMPLETE, null, target);
        } else {
            notifyResult(RESULT_ERROR, new ShareException(), target);
        }
    }

    void resetDownloading() {
        downloading = false;
    }

    void onDownloadError(Throwable error) {
        notifyResult(RESULT_ERROR, error, target);
    }

    void onCancelClicked(Void event) {
        cancel();
    }

    /**
     * Every branch ends in dismiss, so each share attempt closes the sheet whatever its outcome.
     * Each toast shows for 2000 ms.
     */
    void notifyResult(int result, Throwable error, Integer position) {
        if (result == RESULT_COMPLETE) {
            ToastUtils.makeBottomToast(getContext(), R.string.hint_share_successed, 2000).show();
            if (callback != null) {
                callback.onShareTargetSelected(position);
            }
        } else if (result == RESULT_ERROR) {
            ToastUtils.makeBottomToast(getContext(), R.string.hint_share_fail, 2000).show();
            if (callback != null) {
                callback.onShareError(error);
            }
        } else {
            ToastUtils.makeBottomToast(getContext(), R.string.hint_share_cancel, 2000).show();
            if (callback != null) {
                callback.onShareCancel();
            }
        }
        dismiss();
    }

    /**
     * ShareSDK may call back on its own thread; the outcome is moved to the main thread.
     */
    private void postResult(int result, Throwable error) {
        // target is read when the result arrives and carried in the emitted value, so the callback
        // gets the position that was tapped.
        Observable.just(target).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShareFailureCallback.create(this, result, error));
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        postResult(RESULT_COMPLETE, null);
    }

    @Override
    public void onError(Platform platform, int action, Throwable error) {
        postResult(RESULT_ERROR, error);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        postResult(RESULT_CANCEL, null);
    }
}
