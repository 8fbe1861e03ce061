/*
 * Shows a modal status dialog that moves between loading, success and failure states with
 * animations and closes itself through an animated exit. Chained setters write display values into
 * a DialogModel bound to the inflated layout, while setStatus switches the state; before onCreate
 * only the state number is stored, and onCreate applies it. Success and failure start a 1.5 second
 * timer that finishes or cancels the dialog depending on two flags. finish and cancel both start
 * the exit animation, whose listener performs the real dismiss or base cancel, after which
 * onDismiss resets flags and callbacks.
 */
package com.lemon.handzb.view.dialog.superdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.jakewharton.rxbinding.view.RxView;
import com.lemon.hand.DialogSuperLayoutBinding;
import com.lemon.hand.R;
import com.lemon.handzb.widget.loading.LoadingDrawable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class StatusDialog extends AppCompatDialog implements DialogInterface.OnDismissListener {
    // 加载
    static final int STATUS_LOADING = 0;
    // 成功
    static final int STATUS_SUCCESS = 1;
    // 失败
    static final int STATUS_FAILURE = 2;

    /**
     * updateMinWidth maps mode 0 to narrowWidth and any other mode to wideWidth; widthMode starts
     * at this value, so a first request for mode 1 changes nothing.
     */
    private static final int MODE_WIDE = 1;

    private int narrowWidth;
    private int wideWidth;
    private int status;
    private LoadingDrawable progressDrawable;
    private DialogModel viewModel;
    private Animation bgAnimation;
    private AnimationSet textAnimation;
    private Animation iconAnimation;
    private AnimationSet resultAnimations;
    private AnimationSet enterAnimation;
    private AnimationSet exitAnimation;
    private DialogSuperLayoutBinding binding;
    private Animation fadeAnimation;
    private ActionCallback showCallback;
    private ActionCallback dismissCallback;
    /**
     * Package-visible so DismissAnimationListener can invoke it and then clear it.
     */
    OnDismissedListener dismissedListener;
    /**
     * Window content frame, set in onCreate; it stays null before that, which keeps applyStatus
     * from touching views early.
     */
    View rootView;
    private int widthMode = MODE_WIDE;
    /**
     * Read by DismissAnimationListener: true makes the finished exit animation call dismiss(),
     * false routes it to the base cancel; onTimeout also checks it first.
     */
    boolean dismissOnFinish;
    /**
     * Consulted only when dismissOnFinish is false; true lets the success or failure timer call
     * cancel().
     */
    private boolean cancelOnTimeout;


    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public StatusDialog(Context context) {
        this(context, StatusDialog.STATUS_LOADING);
    }

    /**
     * @param context 上下文
     * @param status  弹出框状态
     */
    public StatusDialog(Context context, int status) {
        super(context, R.style.SpinAlertDialog);
        this.status = status;
        this.viewModel = new DialogModel();
        this.bgAnimation = AnimationLoader.loadAnimation(getContext(), R.anim.alphain);
        // The casts assume these resources load as AnimationSet; otherwise construction fails with
        // a ClassCastException.
        this.textAnimation = (AnimationSet) AnimationLoader.loadAnimation(getContext(), R.anim.dialog_text_in);
        this.iconAnimation = AnimationLoader.loadAnimation(getContext(), R.anim.dialog_icon_rotate);
        this.resultAnimations = (AnimationSet) AnimationLoader.loadAnimation(getContext(), R.anim.dialog_result_mask);
        this.enterAnimation = (AnimationSet) AnimationLoader.loadAnimation(getContext(), R.anim.scalein);
        this.exitAnimation = (AnimationSet) AnimationLoader.loadAnimation(getContext(), R.anim.scaleout);
        // Its end callback performs the actual close, so finish() and cancel() only start this
        // animation.
        this.exitAnimation.setAnimationListener(new DismissAnimationListener(this));
        // Runs for 120 ms, started together with exitAnimation in startFadeOut.
        this.fadeAnimation = new FadeOutAnimation(this);
        this.fadeAnimation.setDuration(120L);
        this.narrowWidth = getContext().getResources().getDimensionPixelSize(R.dimen.error_frame_width);
        this.wideWidth = getContext().getResources().getDimensionPixelSize(R.dimen.error_frame_wide_width);
        // The dialog listens to its own dismissal so onDismiss can reset its state.
        setOnDismissListener(this);
    }

    /**
     * 应用状态
     */
    private void applyStatus(int status, boolean ignoreWidth) {
        // ignoreWidth is true only from onCreate, where it forces a re-apply of the unchanged
        // state and skips playStatusAnimation; setStatus with the current state does nothing.
        if (ignoreWidth || this.status != status) {
            this.status = status;
            if (this.binding != null) {
                this.binding.setState(this.status);
            }
            // Before onCreate only the number is kept, e.g. setStatus(1) followed by show()
            // applies the success branch during creation.
            if (this.rootView != null) {
                // clear current animation
                this.clearAnimations();

                switch (this.status) {
                    case 0:
                        this.updateMinWidth(1);
                        // Progress is reset to 0 only when entering loading from a non-loading
                        // state, not on every repeated loading request.
                        if (!this.viewModel.isLoading()) {
                            this.viewModel.setLoading(true);
                            this.viewModel.setProgress(0);
                        }
                        break;
                    case 1:
                        this.updateMinWidth(0);
                        // Success and failure both arm the timeout; what it does depends on
                        // dismissOnFinish and cancelOnTimeout at the moment it fires.
                        this.scheduleAutoDismiss();
                        if (this.viewModel.isLoading()) {
                            this.viewModel.setLoading(false);
                        }
                        break;
                    case 2:
                        this.scheduleAutoDismiss();
                        if (this.viewModel.isLoading()) {
                            this.viewModel.setLoading(false);
                        }
                        // Needs resultAnimations to hold at least two children: index 0 drives the
                        // left divider and index 1 the right.
                        binding.dividerLeft.startAnimation((Animation) resultAnimations.getAnimations().get(0));
                        binding.dividerRight.startAnimation((Animation) resultAnimations.getAnimations().get(1));
                        break;
                    case 3:
                        this.updateMinWidth(1);
                        if (!this.viewModel.isLoading()) {
                            this.viewModel.setLoading(true);
                            this.viewModel.setProgress(0);
                        }
                        break;
                    case 4:
                        this.updateMinWidth(0);
                        if (this.viewModel.isLoading()) {
                            this.viewModel.setLoading(false);
                        }
                        // The drawable is created on the first use of state 4 and reused
                        // afterwards; clearAnimations stops it on the next state change.
                        if (this.progressDrawable == null) {
                            this.initProgressDrawable();
                        }
                        if (!this.progressDrawable.isRunning()) {
                            this.progressDrawable.start();
                        }
                        break;
                    case 5:
                        this.updateMinWidth(MODE_WIDE);
                        break;
                }
                if (!ignoreWidth) {
                    this.playStatusAnimation();
                }
            }
        }
    }


    /**
     * 设置自动退出
     */
    private void scheduleAutoDismiss() {
        // The result is delivered on the main thread so onTimeout can touch the dialog; 1500 ms
        // after this call it runs onTimeout with whatever flags are set at that point.
        Observable.timer(1500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onTimeout);

    }

    /**
     * Dialog 自动退出回调方法
     */
    private void onTimeout(Long timeUp) {
        // If neither flag is set the timeout does nothing and the dialog stays open.
        if (this.dismissOnFinish) {
            this.finish();
        } else if (this.cancelOnTimeout) {
            this.cancel();
        }
    }

    /**
     * Dialog 退出事件
     */
    private void invokeDismissCallback(Void event){
      dismissCallback.onAction(this);
    }

    /**
     * 是否有退出的回调
     */
    private Boolean hasDismissCallback(Void event){
      return dismissCallback != null;
    }

    /**
     * 清除动帧画
     */
    private void clearAnimations() {
        // Re-sends the state to the binding, then stops the progress drawable and clears the view
        // animations so the next state starts from rest.
        binding.setState(status);
        if (this.progressDrawable != null) {
            this.progressDrawable.stop();
        }

        binding.successTickView.clearAnimation();
        binding.dividerRight.clearAnimation();
        binding.dividerLeft.clearAnimation();
    }

    /**
     * 状态变化动画
     */
    private void playStatusAnimation() {
        // Only success and failure have status animations; other states play nothing here.
        if (this.status == STATUS_SUCCESS) {
            binding.leftFrame.startAnimation(this.bgAnimation);
            binding.successIcon.startAnimation(this.textAnimation);
        } else if (this.status == STATUS_FAILURE) {
            binding.successTickView.startTickAnimation();
            binding.dividerRight.startAnimation(this.iconAnimation);
        }

    }

    /**
     * 初始化进度动画
     */
    private void initProgressDrawable() {
        this.progressDrawable = new LoadingDrawable(this.getContext(), binding.errorIcon);
        this.progressDrawable.setSize(0);
        this.progressDrawable.setBackgroundColor(-328966);
        this.progressDrawable.setAlpha(255);
        Resources res = this.getContext().getResources();
        // Three color resources are resolved to color ints in the same order and handed to the
        // drawable as one array.
        int[] colorIds = new int[]{R.color.colorchooser_colors1, R.color.colorchooser_colors2, R.color.colorchooser_colors3};
        int[] colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; ++i) {
            colors[i] = res.getColor(colorIds[i]);
        }
        this.progressDrawable.setColors(colors);
        binding.errorIcon.setImageDrawable(this.progressDrawable);
    }

    /**
     * 更新宽度
     */
    private void updateMinWidth(int mode) {
        // Skipping an equal mode avoids resetting the minimum width; e.g. loading after loading
        // keeps wideWidth untouched.
        if (this.widthMode != mode) {
            binding.getRoot().setMinimumWidth(mode == 0 ? this.narrowWidth : this.wideWidth);
            this.widthMode = mode;
        }

    }

    /**
     * 淡出效果动画
     *
     * @param isCancel 是否退出
     */
    private void startFadeOut(boolean isCancel) {
        // Both animations start together; only the end of exitAnimation, through its listener,
        // closes the dialog, and the fade attached to cancelButton changes the window alpha rather
        // than just the button.
        binding.cancelButton.startAnimation(this.fadeAnimation);
        this.rootView.startAnimation(this.exitAnimation);
    }


    /**
     * 设置是否自动退出
     */
    public StatusDialog setAutoDismiss(boolean autoDismiss) {
        this.dismissOnFinish = autoDismiss;
        return this;
    }

    /**
     * 设置退出监听
     */
    public StatusDialog setDismissedListener(OnDismissedListener dismissedListener) {
        this.dismissedListener = dismissedListener;
        return this;
    }

    /**
     * 设置title
     */
    public StatusDialog setTitle(String title) {
        this.viewModel.setTitle(title);
        return this;
    }

    /**
     * 设置message
     */
    public StatusDialog setMessage(String message) {
        this.viewModel.setMessage(message);
        return this;
    }

    /**
     * 设置取消按钮回调
     */
    public StatusDialog setShowCallback(ActionCallback showCallback) {
        this.showCallback = showCallback;
        return this;
    }

    /**
     * 设置是否超时自动退出
     */
    public StatusDialog setCancelOnTimeout(boolean cancelOnTimeout) {
        this.cancelOnTimeout = cancelOnTimeout;
        return this;
    }

    /**
     * 执行动画
     */
    public void finish() {
        // Setting the flag first makes the listener call dismiss() rather than the base cancel
        // when the exit animation ends.
        this.dismissOnFinish = true;
        this.startFadeOut(false);
    }

    /**
     * 设置进度
     */
    public StatusDialog setProgress(int progress) {
        this.viewModel.setProgress(progress);
        return this;
    }

    /**
     * 设置进度文字
     */
    public StatusDialog setProgressText(String progressText) {
        this.viewModel.setProgressText(progressText);
        return this;
    }

    /**
     * 设置最大进度
     */
    public StatusDialog setMax(int max) {
        this.viewModel.setMax(max);
        return this;
    }

    /**
     * 设置标题
     */
    public StatusDialog setCaption(String caption) {
        this.viewModel.setCaption(caption);
        return this;
    }

    /**
     * 设置是否加载中
     */
    public StatusDialog setLoading(boolean loading) {
        this.viewModel.setLoading(loading);
        return this;
    }

    /**
     * 设置标签
     */
    public StatusDialog setDetail(String detail) {
        this.viewModel.setDetail(detail);
        return this;
    }

    /**
     * 设置运行状态
     */
    public StatusDialog setStatus(int status) {
        applyStatus(status, false);
        return this;
    }

    /**
     * 设置确认按钮回调
     */
    public StatusDialog setDismissCallback(ActionCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches cannot close it; closing goes through finish, cancel or
        // the timer.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.dialog_super_layout, null, false);
        binding.setModel(viewModel);
        setContentView(binding.getRoot());

        // The enter and exit animations run on this frame, and the exit listener hides it.
        this.rootView = this.getWindow().getDecorView().findViewById(android.R.id.content);
        // Applies the state stored so far with ignoreWidth true, forcing the switch even though
        // the number is unchanged.
        this.applyStatus(this.status, true);

        // throttleFirst passes the first click and drops further clicks for one second; the filter
        // skips clicks while no callback is set, so invoke is not reached with a null callback.
        RxView.clicks(binding.confirmButton).throttleFirst(1, TimeUnit.SECONDS).filter(this::hasDismissCallback).subscribe(this::invokeDismissCallback);
        RxView.clicks(binding.cancelButton).throttleFirst(1, TimeUnit.SECONDS).filter(this::hasShowCallback).subscribe(this::invokeShowCallback);;
    }

    /**
     * 取消按钮是否有回调
     */
    private Boolean hasShowCallback(Void event) {
        return this.showCallback != null;
    }

    /**
     * 调用取消按钮回调
     */
    private void invokeShowCallback(Void event) {
        this.showCallback.onAction(this);
    }

    @Override
    public void show() {
        // A call while already showing is ignored.
        if (!this.isShowing()) {
            super.show();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs after dismiss or the base cancel: both flags and both button callbacks are reset,
        // so a reused dialog needs them set again, while dismissedListener is cleared separately
        // by the animation listener.
        this.dismissOnFinish = false;
        this.cancelOnTimeout = false;
        if (this.progressDrawable != null && this.progressDrawable.isRunning()) {
            this.progressDrawable.stop();
        }
        this.rootView.clearAnimation();
        this.dismissCallback = null;
        this.showCallback = null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The exit animation left rootView GONE, so a re-shown dialog must make it visible again
        // before the enter animation.
        this.rootView.setVisibility(View.VISIBLE);
        this.rootView.startAnimation(this.enterAnimation);
    }

    /**
     * 取消Dialog
     *
     * @param isForce 是否强制取消
     */
    public void cancelDialog(boolean isForce) {
        // isForce true goes through the overridden cancel() and its exit animation; false calls
        // the base cancel directly, which is how the exit listener ends the dialog without
        // starting another animation.
        if (isForce) {
            this.cancel();
        } else {
            super.cancel();
        }
    }

    @Override
    public void cancel() {
        // A cancel from any caller is animated; the real close happens later in
        // DismissAnimationListener.finishDismiss, through dismiss() if dismissOnFinish is set,
        // otherwise through the base cancel.
        this.startFadeOut(true);
    }
}
