/*
 * Shows one app task's detail page: a list with an app header, a footer of screenshots and
 * description, depth-task rows, and a download button added at runtime. Loaded data reaches
 * bindTask through the LoadListener callbacks. The DownloadPresenter built on first show runs
 * downloads and reports back through the ApkStateView methods. Row clicks set selectedTask, and
 * refreshTaskState then reconfigures the presenter for it. One StatusDialog, created in
 * onLoadStart, is reused for loading, errors, task switching and the leave-page confirmation. Rx
 * subscriptions collected in the presenter are released in onDestroyView.
 */
package com.lemon.handzb.view.install;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.jakewharton.rxbinding.view.RxView;
import com.google.gson.JsonSyntaxException;
import com.lemon.hand.FragmentTaskDetailsBinding;
import com.lemon.hand.R;
import com.lemon.hand.TaskDetailsLvFooterBinding;
import com.lemon.hand.TaskDetailsLvHeaderBinding;
import com.lemon.handzb.model.ItemList;
import com.lemon.handzb.model.MessageUpdated;
import com.lemon.handzb.model.Reset;
import com.lemon.handzb.exception.ServiceException;
import com.lemon.handzb.callback.LoadListener;
import com.lemon.handzb.model2.AppTask;
import com.lemon.handzb.model2.TaskItem2;
import com.lemon.handzb.presenter.ApkStateView;
import com.lemon.handzb.presenter.DownloadPresenter;
import com.lemon.handzb.http.EventBus;
import com.lemon.handzb.util.DisplayUtils;
import com.lemon.handzb.util2.SystemUtils;
import com.lemon.handzb.view.activity.MainActivity;
import com.lemon.handzb.view.adapter.ImageListAdapter;
import com.lemon.handzb.view.adapter.TaskListAdapter;
import com.lemon.handzb.view.base.BaseFragment;
import com.lemon.handzb.view.base.FragmentInfo;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;
import com.lemon.handzb.view.page.WebFragment;
import com.lemon.handzb.widget.DownloadButton;
import com.lemon.handzb.widget.TaskState;
import com.lemon.handzb.widget.toast.ToastUtils;

import rx.Observable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The fragment is also the item-click listener for its own list view, but bindTask registers it
 * only when depth tasks exist.
 */
public class TaskDetailFragment extends BaseFragment implements LoadListener<AppTask>, ApkStateView, AdapterView
        .OnItemClickListener {

    private FragmentTaskDetailsBinding binding;
    private TaskDetailsLvHeaderBinding headerBinding;
    private TaskDetailsLvFooterBinding footerBinding;
    private TaskListAdapter adapter;
    /**
     * Both values come from the arguments and are passed unchanged to the presenter and to each
     * upload page opened from here.
     */
    private String taskCode, taskPn;
    private DownloadPresenter downloadController;
    /**
     * Created in onLoadStart and reused afterwards, so every method that reconfigures it relies on
     * a load having started.
     */
    private StatusDialog dialog;
    /**
     * Set by bindTask. refreshTaskState, goBack and the click handlers read it.
     */
    private AppTask appInfo;
    /**
     * The row currently driving the presenter. It stays null until the first valid row click and
     * is replaced directly only when no unfinished task is active, otherwise after the switch
     * dialog.
     */
    private TaskItem2 selectedTask;
    /**
     * ready is set once data is bound. finished, set on completion or on a finished app state,
     * lets goBack leave without asking. fromOutside comes from the "boolean" argument and makes
     * completion publish Reset.
     */
    private boolean ready, finished, fromOutside;
    /**
     * Created in bindTask, so the state callbacks below need a bound task before they run.
     */
    private DownloadButton taskButton;

    /**
     * Packs the arguments under the keys onCreate reads back. The tag is the class name followed
     * by the millisecond clock, so each opening gets its own tag.
     */
    public static FragmentInfo newInstance(String title, String code, String pn, boolean fromOutside) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("task_code", code);
        bundle.putString("task_pn", pn);
        bundle.putBoolean("boolean", fromOutside);
        return new FragmentInfo(TaskDetailFragment.class, bundle, TaskDetailFragment.class.getSimpleName() + System.currentTimeMillis(), false);
    }

    @Override
    protected void onFirstShow() {
        // footerBinding is used below, so this relies on onViewReady having run first.
        downloadController = new DownloadPresenter(getContext(), taskCode, taskPn, fromOutside);
        downloadController.setApkStateView(this);
        downloadController.setCallback((LoadListener) this);

        // After 600 ms, on the main thread, the presenter is asked for the depth list.
        Observable.timer(600L, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(PauseDownloadAction.create(this));

        // Bus messages wait 300 ms, only ItemList messages pass, and they are delivered on the
        // main thread to applyDownloadEvent.
        final rx.Subscription eventSubscription = EventBus.getInstance()
                .getObservable()
                .delay(300L, TimeUnit.MILLISECONDS)
                .filter(DownloadEventFilter.getInstance())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(DownloadEventAction.create(this));

        // The presenter keeps this subscription, so its unsubscribe in onDestroyView also stops
        // the bus listener.
        downloadController.addSubscription(eventSubscription);

        // throttleFirst drops further footer-title taps for 2 s after each accepted one.
        RxView.clicks(footerBinding.titleView).throttleFirst(2L, TimeUnit
                .SECONDS).subscribe(NetworkErrorAction.create(this));
    }

    @Override
    protected void onViewReady() {
        // Header and footer are added before setAdapter, as ListView requires on older Android
        // versions.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.task_details_lv_header, null, false);
        binding.taskListView.addHeaderView(headerBinding.getRoot());
        footerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.task_details_lv_footer, null, false);
        binding.taskListView.addFooterView(footerBinding.getRoot());
        // The adapter's own per-task clicks go through TaskItemSelectListener to showTaskPage.
        adapter = new TaskListAdapter(getContext(), R.layout.item_layout_depth_tasks, TaskItemSelectListener.create(this));
        binding.taskListView.setAdapter(adapter);
    }

    @Override
    public void showProgress() {
        // Like the other state callbacks, this needs taskButton from bindTask.
        taskButton.setTaskState(TaskState.COMPLETED);
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onConnecting() {
    }

    @Override
    public void onFailure() {
        taskButton.setTaskState(TaskState.NORMAL);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task_details, null, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code are ignored.
        if (requestCode == 0x0A5F) {
            // -1 is Activity.RESULT_OK, so any other result counts as cancelled and the presenter
            // receives null data.
            if (resultCode != -1) {
                showShortToast(R.string.toast_action_canceled);

                // The presenter exists only after onFirstShow, hence the null checks.
                if (downloadController != null) {
                    downloadController.onActivityResult(resultCode, null);
                }
            } else {
                if (downloadController != null) {
                    downloadController.onActivityResult(resultCode, data);
                }
            }
        }
    }

    @Override
    public void onSuccess2(AppTask appInfo) {
        // Closes the wait dialog opened in onLoadStart before binding.
        dialog.dismiss();
        bindTask(appInfo);
    }

    @Override
    public void onError2(Throwable e) {
        // Server and JSON parse failures get the server-error text. Anything else, for example an
        // IOException, is reported as a connection error.
        if (e instanceof ServiceException || e instanceof JsonSyntaxException) {
            dialog.setMessage(getString(R.string.error_server));
        } else {
            dialog.setMessage(getString(R.string.error_connect));
        }

        // The same dialog is switched to status 1 with auto-dismiss rather than recreated.
        dialog.setAutoDismiss(true)
                .setStatus(1);
    }

    @Override
    public void showList(ArrayList<String> list) {
        // The final flag is true only while the presenter reports complete but not finished.
        showPage(ShotUploadFragment.newInstance(list, taskPn,
                selectedTask.getDesc(), taskCode, "" + selectedTask.getCode(), downloadController.isComplete() &&
                        !downloadController.isFinished()));
    }

    @Override
    public void onSuccess() {
        taskButton.setTaskState(TaskState.INSTALL);
    }

    @Override
    public void onCancel() {
        // Reuses the dialog at status 4 with the quit text and shows it again.
        dialog.setMessage(getString(R.string.dialog_install_end_quit))
                .setStatus(4);
        dialog.show();
    }

    @Override
    public void onDismiss() {
        // The cancellation text reuses the dialog at status 1 with auto-dismiss.
        dialog.setMessage(getString(R.string.dialog_download_canceled))
                .setAutoDismiss(true)
                .setStatus(1);
    }

    @Override
    public boolean isReady() {
        // Always starts the back flow and returns true, whether or not goBack then asks for
        // confirmation.
        goBack();
        return true;
    }

    @Override
    public void onProgress(int percent) {
        // A 0 marks a fresh start, so the button switches to DOWNLOADING before the progress is
        // set. For example, 0 sets DOWNLOADING at 0%, while a later 40 only moves the bar.
        if (percent == 0) {
            taskButton.setTaskState(TaskState.DOWNLOADING);
        }

        taskButton.setProgress(percent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, the fields stay null and fromOutside stays false.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            taskCode = bundle.getString("task_code");
            taskPn = bundle.getString("task_pn");
            fromOutside = bundle.getBoolean("boolean", false);
        }
    }

    @Override
    public void onLoadStart() {
        // Each load replaces the dialog with a new status-4 wait dialog, and later callbacks all
        // use this instance.
        dialog = new StatusDialog(getContext(), 4)
                .setMessage(getString(R.string.please_wait));
        dialog.show();
    }

    @Override
    public void onStateChanged(int state) {
        // State 0 shows START, and also the action button for task types 3 and 4. State 1 shows
        // INSTALL, and any other value shows NORMAL. Every non-zero state hides the action button.
        if (state == 0) {
            taskButton.setTaskState(TaskState.START);

            // selectedTask is read here, so state 0 must only arrive after a row was chosen.
            if (selectedTask.getType() == 4 || selectedTask.getType() == 3) {
                binding.actionButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (state == 1) {
                taskButton.setTaskState(TaskState.INSTALL);
            } else {
                taskButton.setTaskState(TaskState.NORMAL);
            }

            binding.actionButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onComplete2() {
    }

    @Override
    public void setRunning(boolean actionType) {
        // A true actionType moves the task to AUDIT with status 2, and false moves it to FINISH
        // with status 1.
        dialog.setMessage(getString(R.string.task_completed))
                .setAutoDismiss(true)
                .setStatus(2);
        taskButton.setTaskState(actionType ? TaskState.AUDIT : TaskState.FINISH);
        // finished lets goBack leave without the confirmation dialog.
        finished = true;
        selectedTask.setStatus(actionType ? 2 : 1);
        adapter.notifyDataSetChanged();
        binding.actionButton.setVisibility(View.GONE);

        // Reset is published only when the page was opened from outside, while MessageUpdated is
        // published every time.
        if (fromOutside) {
            EventBus.getInstance().publish(new Reset());
        }

        EventBus.getInstance().publish(new MessageUpdated());
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // position 0 is the list header
        if (i < 1 || i > adapter.getItems().size()) {
            return;
        }

        // Row position maps to item index minus one. With 3 items, positions 1 to 3 give indices 0
        // to 2, and position 4, the footer, was already rejected above.
        TaskItem2 item = (TaskItem2) adapter.getItems().get(i - 1);

        // Rows whose isCanDo is false ignore clicks.
        if (!item.isCanDo()) {
            return;
        }

        // Tapping the active row again restarts the presenter unless its task is finished.
        if (selectedTask != null && selectedTask == item) {
            if (!downloadController.isFinished()) {
                downloadController.start();
            }

            return;
        } else if (selectedTask != null && !downloadController.isFinished()) {
            if (downloadController.isStopped()) {
                showLongToast(R.string.global_download_error);
                return;
            }

            // The show callback, through ConfirmTaskListener, switches to the tapped item. The
            // dismiss callback only closes the dialog and keeps the current task.
            dialog.setTitle(getString(R.string.title_dialog_important))
                    .setProgressText(getString(R.string.dialog_message_task_hint))
                    .setProgress(1)
                    .setLoading(true)
                    .setCaption(getString(R.string.global_continue))
                    .setDismissCallback(DismissDialogListener.getInstance())
                    .setDetail(getString(R.string.global_give_up))
                    .setShowCallback(ConfirmTaskListener.create(this, item))
                    .setStatus(0)
                    .show();
            return;
        }

        // Reached when nothing is selected yet or the current task is finished, so the tapped row
        // is taken at once.
        selectedTask = item;
        refreshTaskState();
    }

    private void refreshTaskState() {
        // The button starts hidden in bindTask and is revealed on the first selection.
        if (taskButton.getVisibility() == View.GONE) {
            taskButton.setVisibility(View.VISIBLE);
        }

        // configure receives the app and task fields together and returns whether the download
        // should begin now.
        boolean startNow = downloadController.configure(appInfo.getAppname(), selectedTask.getDesc(),
                appInfo.getCue(), appInfo.getDownloadurl(), selectedTask.getType(), selectedTask.getHover(),
                selectedTask.getTime(), selectedTask.getCode(), appInfo.getToday(), appInfo.getDownmode());

        if (startNow) {
            // Download mode 2 opens a web page, so the action button is offered for it.
            if (appInfo.getDownmode() == 2) {
                binding.actionButton.setVisibility(View.VISIBLE);
            }

            // After 100 ms, startDownloadOrInstall runs on the main thread. The presenter holds
            // the subscription, so it is cancelled with it.
            downloadController.addSubscription(Observable.timer(100L, TimeUnit.MILLISECONDS)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(DownloadActionHandler.create(this)));
        }
    }

    private void bindTask(AppTask data) {
        // ready is set before the click subscriptions below, so each bind registers both click
        // streams.
        appInfo = data;
        ready = true;
        headerBinding.setTime(appInfo.getCue());
        headerBinding.setDescription(appInfo.getAppname());
        headerBinding.setTitle(appInfo.getDownload());
        headerBinding.setSubtitle(appInfo.getAppsize());
        headerBinding.setStatus(appInfo.getMoney());
        headerBinding.setAvatarUrl(appInfo.getApplogo());
        footerBinding.setText(appInfo.getAppdesc());
        // The button is appended to the root LinearLayout at full width and 45 dp tall. It stays
        // hidden until a row is selected or a finish state is shown.
        taskButton = new DownloadButton(getContext());
        ((LinearLayout) binding.getRoot())
                .addView(taskButton, new LinearLayout.LayoutParams(-1, DisplayUtils.dpToPx(getContext(), 45.0F)));
        taskButton.setVisibility(View.GONE);
        // Screenshots scroll horizontally, with fling speed scaled by 0.5.
        footerBinding.recyclerView.setFlingScale(0.5);
        footerBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager
                .HORIZONTAL,
                false));//绑定图片列表
        footerBinding.recyclerView.setAdapter(new ImageListAdapter(getContext(), appInfo.getImage()));

        // Status -1 shows FINISH_ALL and an empty or missing depth-task array shows FINISH. Both
        // set finished, and both need the button created above.
        if (appInfo.getStatus() == -1) {
            showFinishState(false);
        } else if (appInfo.getDepthtask() == null || appInfo.getDepthtask().length == 0) {
            showFinishState(true);
        } else if (appInfo.getDepthtask().length == 1) {
        }

        // Rows and item clicks are wired only for a depth app with a non-empty depth list;
        // otherwise the list shows just the header and footer.
        if (appInfo.isDepth() && appInfo.getDepthlist() != null && appInfo.getDepthlist().size() > 0) {//绑定list列表
            adapter.setDay(appInfo.getToday());
            adapter.setCodes(appInfo.getDepthtask());
            adapter.setItems(appInfo.getDepthlist());
            binding.taskListView.setOnItemClickListener(this);
        }

        if (ready) {
            // Action-button taps go to onHomeClick and task-button taps go to the consumer below,
            // each limited to one per second.
            downloadController.addSubscription(RxView.clicks(binding.actionButton)
                    .throttleFirst(1L, TimeUnit
                            .SECONDS)
                    .subscribe
                            (StartDownloadAction.create(this)));
            downloadController.addSubscription(RxView.clicks(taskButton)
                    .throttleFirst(1L, TimeUnit
                            .SECONDS).subscribe
                            (VoidResultConsumer.create(this)));
        }
    }

    /**
     * Opens the upload page for the given task, with no image list and the flag set to false.
     */
    void showTaskPage(TaskItem2 task) {
        showPage(ShotUploadFragment.newInstance(null, taskPn,
                task.getDesc(), taskCode, "" + task.getCode(), false));
    }

    @Override
    public void goBack() {
        // Before data is bound, or after the task is finished, back navigation needs no
        // confirmation.
        if (appInfo == null || !ready || finished) {
            super.goBack();
            return;
        }

        // The detail text depends on whether getToday() is 1. The show callback leaves the page,
        // and the dismiss callback only closes the dialog.
        dialog.setTitle(getString(R.string.title_dialog_important))
                .setProgressText(getString(R.string.dialog_message_back_hint))
                .setProgress(1)
                .setLoading(true)
                .setCaption(getString(R.string.back_and_stop))
                .setDismissCallback(DismissDialogAction.getInstance())
                .setDetail(getString(appInfo != null && appInfo.getToday() == 1 ? R.string.back_going_to : R.string.back_going_on))
                .setShowCallback(DialogCancelListener.create(this))
                .setStatus(0).show();
    }

    void onDialogCancel(StatusDialog d) {
        // Calls super.goBack directly, because this class's goBack would show the confirmation
        // again.
        d.cancelDialog(false);
        super.goBack();
    }

    void ignore(Void v) {
        // A bottom toast lasting 2000 ms is shown when openQqCard returns false.
        if (!SystemUtils.openQqCard(getContext(), "")) {
            ToastUtils.makeBottomToast(getContext(), R.string.toast_error, 2000).show();
        }
    }

    /**
     * The tick value is not read.
     */
    void pauseDownload(Long l) {
        downloadController.fetchDepthList();
    }

    void startDownloadOrInstall(Long l) {
        // Types 3 and 4 use tryStart(true). Other types open the download URL in a web page in
        // download mode 2 and start the presenter otherwise.
        if (selectedTask.getType() == 3 || selectedTask.getType() == 4) {
            downloadController.tryStart(true);
        } else {
            if (appInfo.getDownmode() == 2) {
                showPage(WebFragment.newInstance(appInfo.getDownloadurl(), null, true));
            } else {
                downloadController.start();
            }
        }
    }

    void onTaskButtonClick(Void v) {
        downloadController.start();
    }

    void onHomeClick(Void v) {
        // Uses the same mode split as startDownloadOrInstall, but the non-web branch always calls
        // tryStart(true).
        if (appInfo.getDownmode() == 2) {
            showPage(WebFragment.newInstance(appInfo.getDownloadurl(), null, true));
        } else {
            downloadController.tryStart(true);
        }
    }

    void applyDownloadEvent(final Object s) {
        // The cast holds because DownloadEventFilter passes only ItemList messages.
        downloadController.submitFileList(((ItemList) s).items);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The dialog and presenter are null if the view goes before a load or before the first
        // show.
        if (dialog != null) {
            dialog.cancelDialog(false);
        }

        if (downloadController != null) {
            // Cancels every subscription handed to addSubscription, including the bus listener and
            // the click streams.
            downloadController.unsubscribe();
        }

        if (adapter != null) {
            adapter.cancelCountdown();
        }

        System.gc();
    }

    void showConfirmDialog(TaskItem2 selected, StatusDialog d) {
        // The switch takes effect here. The dialog then shows the switched message at status 2,
        // and once it is dismissed, RetryDialogListener calls refreshAfterDialog to reconfigure
        // the presenter.
        selectedTask = selected;
        dialog.setStatus(2)
                .setMessage(getString(R.string.task_switched))
                .setAutoDismiss(true)
                .setDismissedListener(RetryDialogListener.create(this));
    }

    void refreshAfterDialog(StatusDialog d) {
        refreshTaskState();
    }

    /**
     * A true argument shows FINISH and false shows FINISH_ALL. Either way, finished makes leaving
     * ask nothing.
     */
    private void showFinishState(boolean isFirstState) {
        finished = true;
        taskButton.setVisibility(View.VISIBLE);
        taskButton.setTaskState(isFirstState ? TaskState.FINISH : TaskState.FINISH_ALL);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Pending uploads are checked only when this fragment is MainActivity's current one, and
        // the cast requires that host.
        if (downloadController != null && ((MainActivity) getContext()).getCurrentFragment() == this) {
            downloadController.checkPendingUpload();
        }
    }

    /**
     * These static helpers let the shared callbacks and the bus filter act without holding a
     * fragment.
     */
    static void dismissDialog(StatusDialog d) {
        d.dismiss();
    }

    static void dismissDialogSafe(StatusDialog d) {
        d.dismiss();
    }

    /**
     * Returns a boxed Boolean so it can serve as the Rx filter function's result.
     */
    static Boolean isDownloadEvent(Object o) {
        return o instanceof ItemList;
    }
}
