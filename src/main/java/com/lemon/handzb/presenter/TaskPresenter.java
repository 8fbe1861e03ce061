/*
 * Runs a list of app tasks one after another. start requests the current task's detail, and a
 * usable response creates or retargets a DownloadPresenter. The download's depth list arrives in
 * onSuccess2, and a valid first item configures and starts the download. Each failure path shows a
 * toast and advances to the next task after four seconds. setRunning marks a task finished, adds
 * its reward and advances immediately. On the last task the run ends with a total-money toast and
 * onTotalChanged. All paths share tasks, index and currentTask set by setTasks.
 */
package com.lemon.handzb.presenter;

import android.content.Context;

import com.lemon.hand.R;
import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.callback.LoadListener;
import com.lemon.handzb.http.SubscriptionUtils;
import com.lemon.handzb.model2.ApiResponse;
import com.lemon.handzb.model2.AppInfo3;
import com.lemon.handzb.model2.AppTask;
import com.lemon.handzb.model2.TaskItem2;
import com.lemon.handzb.widget.toast.ToastUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TaskPresenter<T extends AppInfo3> extends RxPresenter implements LoadListener<AppTask>, ApkStateView {
    /**
     * Position of currentTask in tasks. It stays -1 after setTasks if every task has status -1.
     */
    private int index;
    /**
     * pendingStart makes the download hint appear once per started task. downloaded records that
     * the current task's download was started, so resume may restart it.
     */
    private boolean started, pendingStart, downloaded;
    /**
     * totalMoney adds up the currentMoney of each task finished through setRunning. currentMoney
     * is the first depth-list item's real money, or 0 when there is no item.
     */
    private float totalMoney = 0.0f, currentMoney;
    private List<T> tasks;
    private AppInfo3 currentTask;
    private DownloadPresenter downloader;
    private TaskListener listener;
    private Context context;
    /**
     * The pending four-second auto-advance, also cancelled directly in reset.
     */
    private Subscription advanceTimer;

    public TaskPresenter(Context context) {
        this.context = context;
    }

    private void showTaskMessage(int messageId) {
        // The foreground state is captured now, before the delay, and passed on to advanceTask.
        boolean isForegroundSelf = (downloader == null) || downloader.isForegroundSelf();
        // "@" becomes the 1-based task number, and the next-task hint is added except on the last
        // task. For example, index 2 of 5 shows task 3 followed by the hint.
        if (index == tasks.size() - 1) {
            showToast(getString(messageId).replace("@", String.valueOf(index + 1)));
        } else {
            showToast(getString(messageId).replace("@", String.valueOf(index + 1)) + getString(R.string.msg_to_next_task));
        }
        // After four seconds, on the main thread, the next task starts or the run ends.
        advanceTimer = Observable.timer(4L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> {
            advanceTask(isForegroundSelf);
        });
        addSubscription(advanceTimer);
    }

    private void handleResult(ApiResponse<AppTask> response) {
        // Missing data counts as a bad response. Otherwise the downloader fetches the task's depth
        // list.
        if (response == null || response.getData() == null) {
            showTaskMessage(R.string.task_bad_resp);
        } else {
            startDownload();
        }
    }

    private void showToast(String message) {
        ToastUtils.makeCenterToast(context, message, 5000).show();
    }

    private void advanceTask(boolean isForegroundSelf) {
        notifyListener(false);
        if (index == tasks.size() - 1) {
            // On the last task "@" becomes the accumulated total, for example 1.5.
            showToast(getString(R.string.msg_all_done).replace("@", String.valueOf(totalMoney)));
            if (listener != null) {
                listener.onTotalChanged(totalMoney);
            }
        } else {
            // Moves to the next list entry whatever its status, then requests its detail.
            ++index;
            currentTask = tasks.get(index);
            start();
        }
    }

    private String getString(int stringId) {
        return context.getString(stringId);
    }

    private void handleDetail(AppTask task) {
        // Detail status -1 means the task cannot run.
        if (task.getStatus() == -1) {
            showTaskMessage(R.string.task_status_error);
        } else {
            // Only the first depth-list item is used.
            TaskItem2 item = task.getDepthlist().isEmpty() ? null : task.getDepthlist().get(0);
            this.currentMoney = item == null ? 0.0f : item.getRealMoney();
            // The item is rejected when it is missing, has status 1 or 2, or is not type 1 and has
            // zero time.
            if (item == null || (item.getType() != 1 && item.getTime() == 0)
                    || item.getStatus() == 1 || item.getStatus() == 2) {
                showTaskMessage(R.string.task_column_error);
            } else if (!downloader.configure(task.getAppname(), item.getDesc(), task.getCue(),
                    task.getDownloadurl(), item.getType(), item.getHover(), item.getTime(),
                    item.getCode(), task.getToday(), task.getDownmode())) {
                // If configure rejects the values, it counts the same as an invalid item.
                showTaskMessage(R.string.task_column_error);
            } else {
                downloaded = true;
                downloader.start();
            }
        }
    }

    private void handleError(Throwable error) {
        showTaskMessage(R.string.task_bad_resp);
    }

    private void notifyListener(boolean isLoading) {
        if (listener != null) {
            listener.setLoading(isLoading);
        }
    }

    private void startDownload() {
        // One DownloadPresenter serves all tasks. Later tasks only change its code and package, so
        // its callbacks still point here.
        if (downloader == null) {
            downloader = new DownloadPresenter(context, currentTask.getCode(), currentTask.getPackagename(), true, true);
            downloader.setCallback(this);
            downloader.setApkStateView(this);
        } else {
            downloader.setTarget(currentTask.getCode(), currentTask.getPackagename());
        }
        downloader.fetchDepthList();
    }

    @Override
    public void hideProgress() {
        notifyListener(true);
    }

    @Override
    public void onConnecting() {
        notifyListener(false);
    }

    @Override
    public void onFailure() {
        // A download failure reports completion to the listener and still schedules the
        // auto-advance.
        showTaskMessage(R.string.download_failure);
        if (listener != null) {
            listener.onComplete();
        }
    }

    public TaskPresenter setTasks(List<T> list) {
        if (tasks != null && tasks != list) {
            tasks.clear();
        }
        tasks = list;
        // index becomes the first task whose status is not -1. Statuses [-1, 0, -1] give index 1.
        // If all are -1, currentTask keeps its previous value.
        index = -1;
        AppInfo3 appInfo;
        for (int i = 0; i < tasks.size(); i++) {
            appInfo = tasks.get(i);
            if (appInfo.getStatus() != -1 && index == -1) {
                index = i;
                currentTask = appInfo;
            }
        }
        return this;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // reset runs before the listener and context are dropped, clearing the task list and
        // stopping the downloader.
        reset();
        listener = null;
        if (context != null) {
            context = null;
        }
    }

    /**
     * 获取任务详情
     */
    @Override
    public void onSuccess2(AppTask appTask) {
        handleDetail(appTask);
    }

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError2(Throwable error) {
        showTaskMessage(R.string.task_column_error);
    }

    @Override
    public void showList(ArrayList<String> marketLabels) {
    }

    @Override
    public void onSuccess() {
        notifyListener(true);
        if (listener != null) {
            listener.onComplete();
        }
    }

    @Override
    public void onCancel() {
        notifyListener(false);
    }

    @Override
    public void onDismiss() {
        showTaskMessage(R.string.task_column_warn);
    }

    public TaskPresenter start() {
        if (currentTask != null) {
            // The per-task flags are reset before the detail request. Without a currentTask, start
            // does nothing.
            downloaded = false;
            pendingStart = true;
            addSubscription(ApiClient.fetchDetail(currentTask.getCode(), currentTask.getPackagename())
                    .subscribe(this::handleResult, this::handleError));
        }
        return this;
    }

    @Override
    public void onProgress(int progress) {
        // The hint shows only at the first zero progress after start.
        if (progress == 0 && pendingStart) {
            showToast(getString(R.string.task_hint_download).replace("@", String.valueOf(index + 1)));
            pendingStart = false;
        }
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    @Override
    public void onLoadStart() {
    }

    public void resume() {
        // Restarts only a download that handleDetail actually started.
        if (downloader != null && downloaded) {
            downloader.start();
        }
    }

    @Override
    public void onStateChanged(int apkState) {
        if (apkState == 1) {
            notifyListener(true);
        }
    }

    @Override
    public void onComplete2() {
    }

    public void reset() {
        // tasks must already be set, and the given list object itself is emptied.
        tasks.clear();
        SubscriptionUtils.cancelSubscription(advanceTimer);
        downloaded = started = false;
        if (downloader != null) {
            downloader.unsubscribe();
            downloader = null;
        }
    }

    public void stop() {
        notifyListener(true);
        if (downloader != null) {
            // Lets the downloader check for an upload still pending.
            downloader.checkPendingUpload();
        }
    }

    @Override
    public void setRunning(boolean result) {
        // The task is marked -1 so a later setTasks skips it. Its reward is added and the listener
        // learns the finished index before advancing. On the last task the done toast is skipped,
        // because advanceTask shows the total instead.
        boolean isForegroundSelf = downloader.isForegroundSelf();
        if (index < tasks.size() - 1) {
            showToast(getString(R.string.msg_task_done));
        }
        tasks.get(index).setStatus(-1);
        totalMoney += currentMoney;
        if (listener != null) {
            listener.onTaskSkipped(index);
        }
        advanceTask(isForegroundSelf);
        notifyListener(false);
    }
}
