/*
 * Runs a download task over a list of products inside a non-cancelable dialog. On creation it sums
 * the products' money and joins their names on a background thread, then shows a summary title on
 * the main thread. Tapping the start image checks usage access, plays the loading animation and
 * hands the products to a TaskPresenter, which reports progress and totals back through the
 * TaskListener methods here. The confirm button resumes the presenter until onTotalChanged marks
 * the run finished; after that it closes the dialog. Dismissal stops the spinner, unsubscribes the
 * presenter and publishes a MessageUpdated event.
 */
package com.lemon.handzb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.jakewharton.rxbinding.view.RxView;
import com.lemon.hand.R;
import com.lemon.handzb.databinding.DialogDaysTaskBinding;
import com.lemon.handzb.manager.PreferenceStore;
import com.lemon.handzb.model.MessageUpdated;
import com.lemon.handzb.model2.AppInfo2;
import com.lemon.handzb.presenter.DownloadPresenter;
import com.lemon.handzb.presenter.TaskListener;
import com.lemon.handzb.presenter.TaskPresenter;
import com.lemon.handzb.http.EventBus;
import com.lemon.handzb.util2.CommonUtils;

import rx.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProgressDialog extends Dialog implements DialogInterface.OnDismissListener, TaskListener {

    /**
     * Written by addProduct on the background thread started in onCreate, and read by showSummary
     * when that stream completes.
     */
    private float totalMoney;
    private String names = "";
    private TaskPresenter downloader;
    private boolean finished;
    private DialogDaysTaskBinding binding;
    private List<AppInfo2> products;

    public ProgressDialog(Context context) {
        super(context, R.style.DialogSlideRT);
        setOnDismissListener(this);
    }

    public ProgressDialog setProducts(List<AppInfo2> products) {
        this.products = products;
        return this;
    }

    private void addProduct(AppInfo2 product) {
        this.totalMoney += product.getMoney();
        this.names += product.getName() + ",";
    }

    public void stopDownload() {
        if (downloader != null) {
            downloader.stop();
        }
    }

    private void showLoadingAnimation() {
        binding.contentFrame.setVisibility(View.INVISIBLE);
        Animation contentAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.counter_in);
        binding.contentFrame.startAnimation(contentAnimation);

        binding.buttonBar.setVisibility(View.VISIBLE);
        Animation buttonAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.celebration_in);
        binding.buttonBar.startAnimation(buttonAnimation);

        // Spins imageRight endlessly about its own centre, one full turn per second, until
        // onTotalChanged or onDismiss clears it.
        RotateAnimation animation1 = new RotateAnimation(0.0F, 360.0F,  Animation.RELATIVE_TO_SELF, 0.5F,  Animation.RELATIVE_TO_SELF, 0.5F);
        animation1.setStartTime(500);
        animation1.setDuration(1000);
        animation1.setRepeatCount(Animation.INFINITE);
        animation1.setInterpolator(new LinearInterpolator());
        binding.imageRight.startAnimation(animation1);
    }

    // Shows the message as title on the main thread
    private void runTask(String message) {
        // showSummary is invoked from the stream's completion on the new thread, so the title
        // update is moved onto the main thread here.
        Observable.just((Object) null)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> onTaskResult(message, result));
    }

    final void onTaskResult(String message, Object result) {
        binding.setTitle(message);
    }

    private static void logError(Throwable error) {

    }

    private void showSummary() {
        // Drops the trailing comma that addProduct appends, so at least one product is needed:
        // names "A,B," becomes "A,B" for "@", and the formatted total replaces "$".
        String msg = getContext().getString(R.string.task_summary_message)
                        .replace("@", names.substring(0, names.length() - 1))
                        .replace("$", CommonUtils.formatFloat(totalMoney));
        runTask(msg);
    }

    final void onDismissRequest(Void nothing) {
        cancel();
    }

    private void onStartClick(Void nothing) {
        startDownload();
    }

    private void onCancelClick(Void nothing) {
        // finished turns true only in onTotalChanged. Before that, the button resumes the running
        // task, which requires startDownload to have created the presenter.
        if (finished) {
            cancel();
        } else {
            downloader.resume();
        }
    }

    @Override
    public void onComplete() {
        binding.messageView.setText(R.string.download_successful);
    }

    @Override
    public void onTotalChanged(float total) {
        // Marks the run finished, stops the spinner and shows the confirm button relabelled, so
        // its next tap closes the dialog.
        finished = true;
        binding.imageRight.clearAnimation();
        String format = getContext().getString(R.string.task_complete_message);
        binding.messageView.setText(format.replace("@", String.valueOf(total)));
        setLoading(true);
        binding.confirmButton.setText(R.string.got_it);
    }

    @Override
    public void onProgress(int total) {
        binding.messageView.setText("下载进度：" + total + "%");
    }

    @Override
    public void onTaskSkipped(int index) {

    }

    private void startDownload() {
        // Does nothing when usage access is missing. Otherwise it stores the start time under
        // "days_time" and starts a new presenter that reports to this dialog.
        if (DownloadPresenter.checkUsageAccess(getContext())) {
            PreferenceStore.getInstance(getContext()).put("days_time", System.currentTimeMillis());
            showLoadingAnimation();
            downloader = new TaskPresenter(getContext());
            downloader.setListener(this);
            downloader.setTasks(products).start();
        }
    }

    @Override
    public void setLoading(boolean loading) {
        binding.confirmButton.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_days_task, null, false);
        setContentView(binding.getRoot());
        // Back press and outside taps are disabled; the top image, or the confirm button once the
        // run has finished, closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        RxView.clicks(binding.imageTop)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onDismissRequest);
        RxView.clicks(binding.imageLeft)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onStartClick);
        RxView.clicks(binding.confirmButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onCancelClick);
        // Products must be set before the dialog is shown; the summary runs only after every
        // product has been added.
        Observable.from(products)
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .subscribe(this::addProduct, ProgressDialog::logError, this::showSummary);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        binding.imageRight.clearAnimation();
        System.gc();
        if (downloader != null) {
            downloader.unsubscribe();
        }
        // Publishes on every dismissal, whether or not a download ran.
        EventBus.getInstance().publish(new MessageUpdated());
    }
}
