/*
 * Lets the user open a red packet by entering a code. The open button sends the code to a
 * WithdrawPresenter, whose LoadListener callbacks drive a loading spinner, an error toast or, on
 * success, the amount display and a flip animation. The dialog cannot be dismissed by back press
 * or outside taps until a withdrawal succeeds. The close button cancels it and publishes a
 * Placement carrying a new OfferWallFragment on the event bus, and any dismissal unsubscribes the
 * presenter.
 */
package com.lemon.handzb.view.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.lemon.hand.AppApplication;
import com.lemon.hand.R;
import com.lemon.handzb.callback.LoadListener;
import com.lemon.handzb.databinding.RedPacketDialogBinding;
import com.lemon.handzb.exception.ServiceException;
import com.lemon.handzb.model.Placement;
import com.lemon.handzb.presenter.WithdrawPresenter;
import com.lemon.handzb.http.EventBus;
import com.lemon.handzb.view.install.OfferWallFragment;
import com.lemon.handzb.widget.loading.LoadingDrawable;
import com.lemon.handzb.widget.toast.ToastUtils;

import java.util.concurrent.TimeUnit;

public class RedPacketDialog extends Dialog implements DialogInterface.OnDismissListener, LoadListener<String> {

    private WithdrawPresenter presenter;
    private RedPacketDialogBinding binding;
    /**
     * Package-visible, unlike the other fields; set in onCreate to the packet view and the result
     * view.
     */
    View rewardView, closeView;
    private LoadingDrawable loadingDrawable;

    public RedPacketDialog(Context context) {
        super(context, R.style.DialogActivity);
        setOnDismissListener(this);
    }

    // Rotates the packet view out of sight; the listener continues the flip
    private void playFlipAnimation() {
        // Pivots at the top centre, so rotating rotationY from 0 to 90 degrees over 500 ms leaves
        // the packet edge-on.
        rewardView.setPivotX(rewardView.getWidth()/2);
        rewardView.setPivotY(0);
        ObjectAnimator oa = ObjectAnimator.ofFloat(rewardView, "rotationY", 0.0f, 90.0f).setDuration(500);
        oa.start();
        oa.addListener(new FlipAnimatorListener(this));
    }

    private void onRedPacketOpened(Void event) {
        cancel();
        EventBus.getInstance().publish(new Placement(-1, OfferWallFragment.newInstance()));
    }

    final void onOpenClick(Void event) {
        presenter.withdraw(binding.codeInput.getText().toString());
    }

    @Override
    public void onSuccess2(String response) {
        ToastUtils.makeBottomToast(getContext(), "恭喜您获取" + response + "红包！", 2000).show();
        // Cancellation by back press or outside touch is enabled only after a successful
        // withdrawal.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        binding.setAmount(response);
        playFlipAnimation();
    }

    @Override
    public void onError2(Throwable error) {
        // Assumes the presenter reports only ServiceException errors; any other throwable fails
        // this cast.
        ToastUtils.makeBottomToast(getContext(), ((ServiceException) error).getReason(), 2000).show();
    }

    @Override
    public void onLoadStart() {
        binding.loadingView.setVisibility(View.VISIBLE);
        loadingDrawable.start();
        // Disables the button and code field while a request runs, so the code cannot be sent
        // again until onComplete2 re-enables them.
        binding.openButton.setEnabled(false);
        binding.codeInput.setEnabled(false);
    }

    @Override
    public void onComplete2() {
        binding.loadingView.setVisibility(View.GONE);
        loadingDrawable.stop();
        binding.openButton.setEnabled(true);
        binding.codeInput.setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.red_packet_dialog, null, false);
        setContentView(binding.getRoot());
        presenter = new WithdrawPresenter(getContext());
        presenter.setCallback(this);
        loadingDrawable = new LoadingDrawable(getContext(), binding.loadingView);
        loadingDrawable.setProgress(0);
        loadingDrawable.setColor(0xFFFAFAFA);
        loadingDrawable.setAlpha(255);
        Resources resources = getContext().getResources();
        // Resolves the three colour resource ids into colour values for the spinner's gradient.
        int[] colors = {R.color.progress_color_start, R.color.progress_color_center, R.color.progress_color_end};
        int[] unboxedColors = new int[colors.length];
        for (int i = 0; i < colors.length; i ++) {
            unboxedColors[i] = resources.getColor(colors[i]);
        }
        loadingDrawable.setColors(unboxedColors);
        binding.loadingView.setImageDrawable(loadingDrawable);
        binding.loadingView.setImageDrawable(loadingDrawable);
        rewardView = binding.packetView;
        closeView = binding.resultView;

        // The agent is bound only when the application reports a non-empty one.
        if (!TextUtils.isEmpty(AppApplication.getInstance().getAgent())) {
            binding.setAgent(AppApplication.getInstance().getAgent());
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        RxView.clicks(binding.openButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onOpenClick);
        RxView.clicks(binding.closeButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onRedPacketOpened);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }
}
