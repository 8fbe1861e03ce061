package com.lemon.handzb.presenter;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.app.Fragment;

import com.lemon.app.service.DownloadService;
import com.lemon.hand.R;
import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.http.SubscriptionUtils;
import com.lemon.handzb.manager.FloatingBadge;
import com.lemon.handzb.manager.ScreenshotManager;
import com.lemon.handzb.model2.AppInfo;
import com.lemon.handzb.model2.AppTask;
import com.lemon.handzb.model2.BaseResponse;
import com.lemon.handzb.model2.DeviceReport;
import com.lemon.handzb.model2.ReviewStatus;
import com.lemon.handzb.model2.TaskStep;
import com.lemon.handzb.util2.Logger;
import com.lemon.handzb.util2.SystemUtils;
import com.lemon.handzb.view.dialog.InputDialog;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;
import com.lemon.handzb.widget.toast.ToastUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * One depth step of an app task: the task detail, the APK download through DownloadService, the
 * install broadcast, the timed use of the app (read from usage access), then the submit. States go
 * to the ApkStateView (callback2), the task detail to the LoadListener. A screenshot step (type 3,
 * Android 5.0+) first asks for screen capture; while its app is used, a floating badge counts the
 * seconds and a double tap on it saves a screenshot.
 */
public class DownloadPresenter extends CallbackPresenter<AppTask> {

    Context context;
    String sourceId;
    String packageName;
    String fileUrl;
    String appName;
    boolean installed;
    boolean ready;
    boolean stopped;
    boolean debug;
    int mode;
    int targetDuration;
    ApkStateView callback2;

    private int depthCode;
    private int usedSeconds;
    private long launchTime;
    private boolean complete, finished, submitting;
    private Subscription timer, badgeTaps;
    private ScreenshotManager screenshots;
    private ServiceBindListener connection;
    private final PackageChangeReceiver receiver;
    private final ArrayList<String> filePaths = new ArrayList<>();

    public DownloadPresenter(Context context, String taskCode, String taskPn, boolean fromOutside) {
        this(context, taskCode, taskPn, fromOutside, false);
    }

    /**
     * debug leaves out the download error toast (the caller shows its own).
     */
    public DownloadPresenter(Context context, String taskCode, String taskPn, boolean fromOutside, boolean debug) {
        this.context = context;
        this.debug = debug;
        setTarget(taskCode, taskPn);
        receiver = new PackageChangeReceiver(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        context.registerReceiver(receiver, filter);
    }

    public void setTarget(String code, String packageName) {
        this.sourceId = code;
        this.packageName = packageName;
        installed = SystemUtils.isPackageInstalled(context, packageName);
        finished = false;
        reset();
    }

    public void setApkStateView(ApkStateView view) {
        this.callback2 = view;
    }

    /**
     * Loads the task with its depth list (taskandroid/index).
     */
    public void fetchDepthList() {
        notifyStart();
        addSubscription(ApiClient.fetchTask(new TaskStep(packageName, sourceId, 0, 0))
                .subscribe(this::onTaskLoaded, this::onTaskError));
    }

    private void onTaskLoaded(AppTask task) {
        notifySuccess(task);
        notifyComplete();
    }

    private void onTaskError(Throwable e) {
        notifyError(e);
        notifyComplete();
    }

    /**
     * Takes the depth task to run; returns whether it can be started (it needs a download url).
     */
    public boolean configure(String appName, String desc, String cue, String downloadUrl, int type, int hover,
                             int time, int code, int today, int downmode) {
        this.appName = appName;
        this.fileUrl = downloadUrl;
        this.mode = type;
        this.targetDuration = time;
        this.depthCode = code;
        reset();
        if (callback2 != null) callback2.onStateChanged(installed ? 0 : 2);
        return downloadUrl != null && !downloadUrl.isEmpty();
    }

    /**
     * Opens the installed app and times its use; otherwise downloads the APK, which the service
     * hands to the installer.
     */
    public void start() {
        if (finished || complete) {
            checkPendingUpload();
        } else if (installed) {
            launch();
        } else {
            unbindDownloadService();
            connection = new ServiceBindListener(this);
            context.bindService(new Intent(context, DownloadService.class), connection, Context.BIND_AUTO_CREATE);
            DownloadService.startDownloadTask(context, appName, fileUrl, fileUrl);
            if (callback2 != null) callback2.onConnecting();
            sendRequest(2);
        }
    }

    /**
     * A screenshot step asks for screen capture first; once it is granted the listener calls this
     * again and the step starts.
     */
    public void tryStart(boolean accepted) {
        if (!accepted) return;
        if (mode == 3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && (screenshots == null || !screenshots.isReady())) {
            if (screenshots == null) screenshots = new ScreenshotManager((Activity) context, packageName, new ProgressListener2(this, false, true));
            screenshots.requestCapture((Fragment) callback2);
        } else {
            start();
        }
    }

    void startDefault() {
        start();
    }

    void startIfInstalled() {
        if (installed) start();
    }

    void markReady() {
        ready = true;
    }

    /**
     * Drops the time used so far.
     */
    void reset() {
        SubscriptionUtils.cancelSubscription(timer);
        timer = null;
        usedSeconds = 0;
        complete = false;
    }

    private void launch() {
        if (!checkUsageAccess(context)) return;
        launchTime = System.currentTimeMillis();
        SystemUtils.launchApp(context, packageName);
        sendRequest(5);
        if (callback2 != null) callback2.hideProgress();
        if (timer == null) {
            // one tick a second, on the main thread
            timer = Observable.timer(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).repeat()
                    .map(LongMapper.create(this)).subscribe(this::onUseTick);
            addSubscription(timer);
        }
    }

    /**
     * The package in the foreground now, from the usage events since the launch ("" when none).
     */
    Object checkCurrentUser(Long tick) {
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        UsageEvents events = manager.queryEvents(launchTime, System.currentTimeMillis());
        UsageEvents.Event event = new UsageEvents.Event();
        String current = "";
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                current = event.getPackageName();
            } else if (event.getEventType() == UsageEvents.Event.MOVE_TO_BACKGROUND && current.equals(event.getPackageName())) {
                current = "";
            }
        }
        return current;
    }

    private void onUseTick(Object foreground) {
        boolean using = packageName.equals(foreground);
        if (using && ++usedSeconds >= targetDuration) {
            using = false;
            SubscriptionUtils.cancelSubscription(timer);
            complete = true;
            if (callback2 != null) callback2.showProgress();
            checkPendingUpload();
        }
        if (screenshots != null) updateBadge(using);
    }

    /**
     * While the app is used the badge shows the seconds used so far; otherwise it is hidden.
     */
    private void updateBadge(boolean using) {
        FloatingBadge badge = FloatingBadge.getInstance();
        if (!using) {
            badge.hide();
            return;
        }
        badge.show(String.valueOf(usedSeconds));
        if (badgeTaps == null) {
            badgeTaps = badge.getSubject().subscribe(this::onBadgeTap);
            addSubscription(badgeTaps);
        }
    }

    /**
     * A double tap (1) saves a screenshot; a single tap (0) tells how.
     */
    void onBadgeTap(Object tap) {
        if (Integer.valueOf(1).equals(tap)) {
            screenshots.capture();
        } else {
            ToastUtils.makeBottomToast(context, R.string.hint_double_click_shot, 2000).show();
        }
    }

    /**
     * The task has ended: the badge goes and screen capture is released.
     */
    private void releaseCapture() {
        if (screenshots == null) return;
        FloatingBadge.getInstance().hide();
        SubscriptionUtils.cancelSubscription(badgeTaps);
        badgeTaps = null;
        screenshots.release();
    }

    public boolean isForegroundSelf() {
        return context.getPackageName().equals(checkCurrentUser(0L));
    }

    /**
     * A step whose use time is reached is submitted: screenshot steps (type 3) first go to the
     * upload page, register steps (type 4) first ask for the phone number used.
     */
    public void checkPendingUpload() {
        if (!complete || finished || submitting || callback2 == null) return;
        if (mode == 3) {
            callback2.showList(filePaths);
        } else if (mode == 4) {
            new InputDialog(context, new DialogButtonListener(this)).show();
        } else {
            submitFiles(sourceId, null, null);
        }
    }

    public void submitFileList(List<AppInfo> items) {
        submitFiles(sourceId, null, items);
    }

    void submitFiles(String task, String phone, List<AppInfo> images) {
        submitting = true;
        addSubscription(ApiClient.submitReport(new DeviceReport(task, packageName, mode, depthCode, phone, images))
                .subscribe(this::onSubmitted, this::onSubmitError));
    }

    private void onSubmitted(ReviewStatus status) {
        submitting = false;
        if (status.isSuccess()) {
            finished = true;
            releaseCapture();
            if (callback2 != null) callback2.setRunning(!status.isApproved());
        } else {
            ToastUtils.makeBottomToast(context, status.getErrmsg(), 2000).show();
            if (callback2 != null) callback2.onFailure();
        }
    }

    private void onSubmitError(Throwable e) {
        submitting = false;
        ToastUtils.makeBottomToast(context, R.string.error_connect, 2000).show();
        if (callback2 != null) callback2.onFailure();
    }

    /**
     * Reports a step of the task (taskandroid/taskstate): 2 download, 4 installed, 5 opened.
     */
    void sendRequest(int step) {
        addSubscription(ApiClient.reportStep(new TaskStep(packageName, sourceId, depthCode, step))
                .subscribe(KeyAction.getInstance(), ThrowableAction.getInstance()));
    }

    void reload() {
        fetchDepthList();
    }

    void closeDialog(StatusDialog dialog) {
        dialog.cancelDialog(false);
    }

    /**
     * The found screenshots go to the upload page.
     */
    void onConfirmFiles(StatusDialog dialog) {
        dialog.cancelDialog(false);
        if (callback2 != null) callback2.showList(filePaths);
    }

    /**
     * Closes the dialog and, while usage access is still missing, opens its settings page.
     */
    void onUsageDenied(StatusDialog dialog) {
        dialog.cancelDialog(false);
        checkUsageAccess(context);
    }

    void addFilePath(String path) {
        filePaths.add(path);
    }

    void unbindDownloadService() {
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
        }
    }

    CharSequence getText(int resId) {
        return context.getText(resId);
    }

    /**
     * The answer to the screen-capture request; once capture is set up the step starts.
     */
    public void onActivityResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) screenshots.onActivityResult(resultCode, data);
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isStopped() {
        return stopped;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        releaseCapture();
        unbindDownloadService();
        context.unregisterReceiver(receiver);
        callback2 = null;
    }

    /**
     * Whether the app may read usage stats; if not, the settings page for it is opened.
     */
    public static boolean checkUsageAccess(Context context) {
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED) {
            return true;
        }
        ToastUtils.makeBottomToast(context, R.string.hint_task_permiss, 5000).show();
        context.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return false;
    }

    static void onNoData(BaseResponse response) {
        if (!response.isSuccess()) Logger.log("task step not recorded: " + response.getErrmsg());
    }

    static void handleError(Throwable e) {
        Logger.log("task step not sent: " + e);
    }

    static void ignoreError(Throwable e) {
    }

    static void ignoreMessage(String message) {
    }

    static void ignoreObject(Object o) {
    }

    static void dismissDialog(StatusDialog dialog) {
        dialog.dismiss();
    }
}
