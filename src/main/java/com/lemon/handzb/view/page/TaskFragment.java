/*
 * Page that loads one RedPacket through a ProgressTaskLoader, shows its count against its total,
 * and acts on it through the sign button. onViewReady wires the loader as both load callback and
 * progress listener. onFirstShow loads and hooks the close icon, and onSuccess2 binds the task to
 * the button. Progress is shown in a StatusDialog that onPrepare creates and that onProgress and
 * onError update. Leaving after an unfinished task plays a card-close exit and sends two delayed
 * EventBus posts.
 */
package com.lemon.handzb.view.page;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.jakewharton.rxbinding.view.RxView;
import com.lemon.hand.FragmentSignInBinding;
import com.lemon.hand.R;
import com.lemon.handzb.callback.LoadListener;
import com.lemon.handzb.exception.RewardException;
import com.lemon.handzb.model2.RedPacket;
import com.lemon.handzb.presenter.ProgressTaskLoader;
import com.lemon.handzb.presenter.ProgressListener;
import com.lemon.handzb.util2.DensityUtil;
import com.lemon.handzb.util2.SystemUtils;
import com.lemon.handzb.view.base.FragmentInfo;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;
import com.lemon.handzb.widget.ProgressView;
import com.lemon.handzb.model.Placement;
import com.lemon.handzb.model.Ping;
import com.lemon.handzb.http.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class TaskFragment extends RefreshFragment implements LoadListener<RedPacket>, ProgressListener {
    /**
     * Set only when leaving after an unfinished task, so onCreateAnimation uses the card-close
     * exit just for that exit.
     */
    private boolean exitRequested;
    private FragmentSignInBinding binding;
    private ProgressTaskLoader presenter;
    private StatusDialog dialog;
    private ProgressView progressView;

    public static FragmentInfo buildPage() {
        Bundle args = new Bundle();
        args.putBoolean("swipeback", true);
        return new FragmentInfo(TaskFragment.class, args, TaskFragment.class.getSimpleName() + System.currentTimeMillis(), false);
    }

    void onTaskClick(RedPacket task, Void v) {
        if (task.isFinished()) {
            // A finished task calls cancel on the loader and stays on the page.
            presenter.cancel();
        } else {
            goBack();
            exitRequested = true;
            // The two timers fire 400 ms and 600 ms after the click, so the Placement event goes
            // out before the Ping; both run on the main thread after goBack.
            Observable.timer(300L + 100L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(ShowResultAction.getInstance());
            Observable.timer(300L + 300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(PostEventAction.getInstance());
        }
    }

    void onBackClick(Void v) {
        goBack();
    }

    private void bindTask(RedPacket task) {
        // Pull-to-refresh is turned off once a task is bound.
        setRefreshEnabled(false);
        progressView.setProgress(task.getCount(), task.getTotal());
        // A red packet locks the button in its disabled receiving look; other tasks get a click
        // handler, throttled to one click per two seconds.
        if (task.isRedPacket()) {
            binding.signButton.setText(R.string.receiving);
            binding.signButton.setEnabled(false);
            binding.signButton.setBackgroundResource(R.drawable.button_complete);
        } else {
            if (task.isFinished()) {
                binding.signButton.setText(R.string.share);
            }
            RxView.clicks(binding.signButton)
                    .throttleFirst(2L, TimeUnit.SECONDS)
                    .subscribe(TaskUpdateAction.create(this, task));
        }
    }

    /**
     * The Long from the timer is not read; the static form lets the shared actions call it.
     */
    static void postTaskDone(Long val) {
        EventBus.getInstance().publish(new Ping());
    }

    static void postRewardEvent(Long val) {
        EventBus.getInstance().publish(new Placement(2, null));
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        presenter.load();
        // The close icon fires at most once a second and just leaves the page.
        RxView.clicks(binding.signIcon)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(TaskClickAction.create(this));
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        presenter = new ProgressTaskLoader();
        // The same loader reports load results through the callback and progress through the
        // listener.
        presenter.setCallback(this);
        presenter.setListener(this);
    }

    @Override
    protected void onRefresh() {
        presenter.load();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (exitRequested && !enter) {
            return AnimationUtils.loadAnimation(getContext(), R.anim.card_close_exit);
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onProgress(float progress) {
        // Needs the dialog from onPrepare. Each '@' in the message becomes the progress value,
        // e.g. 0.5 gives "0.5".
        dialog.setStatus(2).setMessage(getString(R.string.reward_progressing).replace("@", String.valueOf
                (progress))).setCancelOnTimeout(true);

        binding.signButton.setText(R.string.receiving);
        binding.signButton.setEnabled(false);
        binding.signButton.setBackgroundResource(R.drawable.button_complete);
    }

    @Override
    public void onSuccess2(RedPacket redPacket) {
        bindTask(redPacket);
    }

    @Override
    public void onError2(Throwable t) {
        showShortToast(R.string.hint_load_data_fail);
    }

    @Override
    protected void onLoadMore() {
    }

    @Override
    protected View createChildView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in, null, false);
        progressView = new ProgressView(getContext());
        // The progress bar goes first in rewardLayout, sized 180 by 35 dp.
        binding.rewardLayout.addView(progressView, 0, new LinearLayout.LayoutParams(DensityUtil.dpToPx(getContext(),
                180.0f), DensityUtil.dpToPx(getContext(), 35.0f)));
        return binding.getRoot();
    }

    @Override
    public void onPrepare() {
        dialog = new StatusDialog(getContext(), 4).setMessage(getString(R.string.reward_preparing));
        dialog.show();
    }

    @Override
    public void onError(Throwable t) {
        // A RewardException also publishes the same Placement event as a delayed exit does;
        // postRewardEvent does not use its reason value.
        dialog.setStatus(1).setMessage(getString(R.string.reward_error)).setCancelOnTimeout(true);
        if (t instanceof RewardException) {
            postRewardEvent(((RewardException) t).getReason());
        }
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onComplete2() {
        stopRefreshing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomLayout(true);
        setSkipScrollWrap(true);
        // The dark status bar set here is reset to colorPrimary in onDestroyView.
        SystemUtils.setStatusBarColor(getActivity(), Color.parseColor("#0D0C11"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.unsubscribe();
        }
        if (dialog != null) {
            // A dialog still open from onPrepare is cancelled with the view.
            dialog.cancel();
        }
        System.gc();
        SystemUtils.setStatusBarColor(getActivity(), getResources().getColor(R.color.colorPrimary));
    }
}
