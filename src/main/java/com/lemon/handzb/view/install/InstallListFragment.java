/*
 * Shows a paged list of app install tasks and starts an install when a tappable item is clicked.
 * onViewReady creates a PackageListPresenter for the mode and registers this fragment as its
 * callback. onFirstShow and onRefresh load the first page, and onLoadMore loads the next one;
 * results come back through onLoadStart, onSuccess2, onError2 and onComplete2. A click runs
 * startInstall, which reports an existing install, opens the task detail page, or sends an install
 * request whose Rx callbacks (the small classes of this package) route back into handleResult,
 * handleError and the static helpers. Subscriptions are handed to the presenter, which drops them
 * in onDestroyView.
 */
package com.lemon.handzb.view.install;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.lemon.hand.R;
import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.callback.LoadListener;
import com.lemon.handzb.exception.ServiceException;
import com.lemon.handzb.manager.DbHelper;
import com.lemon.handzb.model2.ApiResponse;
import com.lemon.handzb.model2.AppItem;
import com.lemon.handzb.model2.AppTask2;
import com.lemon.handzb.model2.BaseResponse;
import com.lemon.handzb.model2.TaskBatch;
import com.lemon.handzb.presenter.PackageListPresenter;
import com.lemon.handzb.view.adapter.AppListAdapter;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;
import com.lemon.handzb.view.page.RefreshFragment;
import com.lemon.handzb.widget.SpacingDecoration;
import com.lemon.handzb.widget.adapter.OnRecyclerItemClickListener;
import com.lemon.handzb.widget.refresh.LoadMode;
import com.lemon.handzb.widget.toast.ToastUtils;
import com.lemon.handzb.util2.CommonUtils;
import com.lemon.handzb.util2.DensityUtil;
import com.lemon.handzb.util2.Logger;
import com.lemon.handzb.util2.SystemUtils;

import rx.Subscription;

public class InstallListFragment extends RefreshFragment implements LoadListener<TaskBatch>, OnRecyclerItemClickListener {


    private AppListAdapter adapter;
    private PackageListPresenter presenter;
    private RecyclerView recyclerView;
    private TextView emptyView;
    /**
     * 0 selects the no_install_task empty text and the install-request path in startInstall; any
     * other value selects no_running_task and the detail page. It must be set before onViewReady,
     * which passes it to the presenter.
     */
    private int mode;

    public static InstallListFragment newInstance(int mode) {
        InstallListFragment fragment = new InstallListFragment();
        fragment.setMode(mode);
        return fragment;
    }


    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        presenter.load(true);
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // The presenter exists only from here on, so the load and item-click paths rely on
        // onViewReady having run.
        presenter = new PackageListPresenter(mode);
        presenter.setCallback(this);

        setupRecyclerView();
    }

    /**
     * Uses recyclerView and getContext(), so createChildView must already have created the view.
     */
    private void setupRecyclerView() {
        adapter = new AppListAdapter(R.layout.item_layout_hptask);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The item spacing is 10dp converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpacingDecoration(getContext(), DensityUtil.dip2px(getContext(), 10)));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    @Override
    protected void onRefresh() {
        presenter.load(true);
    }


    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        AppItem item = adapter.getItems().get(position);
        // Only status 1 and 11 react to a click. Status 11 forces type 1, which opens the detail
        // page instead of requesting an install; status 1 uses the fragment's mode. For example,
        // with mode 0, status 1 gives type 0 (a request) and status 11 gives type 1 (the detail
        // page).
        if (item.getStatus() == 1 || item.getStatus() == 11) {
            startInstall(item.getCode(), item.getPackagename(), item.getStatus() == 11 ? 1 : mode);
        }
    }

    @Override
    public void onSuccess2(TaskBatch response) {
        // Either number being zero counts as an empty batch. The empty view is shown as the header
        // and the list is left unchanged.
        if (response.total == 0 || response.count == 0) {
            emptyView.setText(mode == 0 ? R.string.no_install_task : R.string.no_running_task);
            adapter.setHeader(emptyView);
            return;
        }

        // Non-zero counts with a null list are routed to onError2, which shows net_error only when
        // the list is still empty.
        if (response.items == null) {
            onError2(new NullPointerException());
            return;
        }


        // A refresh batch replaces the whole list; any other batch is appended as the next page.
        if (response.refresh) {
            adapter.setItems(response.items);
        } else {
            adapter.addItems(response.items);
        }

        setDirection(LoadMode.TOP);
    }


    public void startInstall(final String code, final String packageName, final int type) {
        final boolean isInstalled = SystemUtils.isPackageInstalled(getContext(), packageName);

        //已安装但没有记录时，先上报安装记录
        if (type == 0 && !DbHelper.getInstance().containsPackageRecord(packageName) && isInstalled) {
            // ResultCheckFunction drops unsuccessful responses, so RetryConsumer refreshes the
            // list only after a successful report. Failures are only logged by LogErrorConsumer.
            Subscription subscription = ApiClient.checkPackage(packageName, 2)
                    .filter(ResultCheckFunction.getInstance())
                    .subscribe(RetryConsumer.create(this), LogErrorConsumer.create(packageName));
            presenter.addSubscription(subscription);
            if (isInstalled) {
                ToastUtils.makeBottomToast(getContext(), R.string.task_complete, 2000).show();
                return;
            }
        }


        //没有中国的卡
        if (!SystemUtils.hasChineseSim(getContext())) {
            // This check comes before the type split, so it also blocks opening the detail page.
            ToastUtils.makeBottomToast(getContext(), R.string.no_chinese_sim_tip, 5000).show();
            return;
        }


        if (type == 0) {
            // The dialog is cancelled by DismissAction on completion or by ErrorConsumer on error.
            // The subscription is stored in the presenter so onDestroyView can unsubscribe it.
            StatusDialog dialog = new StatusDialog(getContext(), 4)
                    .setMessage(getString(R.string.just_a_moment));
            dialog.show();
            Subscription s = ApiClient.requestInstall(code, packageName).subscribe(
                    ResponseConsumer2.create(this, code, packageName),
                    ErrorConsumer.create(this, dialog), DismissAction.create(dialog));
            presenter.addSubscription(s);

        } else {
            showPage(TaskDetailFragment.newInstance(getString(R.string.install_task_detail_title), code, packageName, false));
        }
    }

    /**
     * There are three outcomes. A successful response with a non-empty task opens the detail page
     * and reloads the first page. A successful response without a task shows install_error and
     * refreshes. A null or unsuccessful response, or one without data, only shows apply_failed.
     */
    void handleResult(String code, String packageName, ApiResponse<AppTask2> response) {
        if (response != null && response.getData() != null && response.isSuccess() && !TextUtils.isEmpty(response.getData().getTask())) {
            showPage(TaskDetailFragment.newInstance(getString(R.string.install_task_detail_title), code, packageName, true));
            if (presenter != null) {
                presenter.load(true);
            }
        } else if (response != null && response.getData() != null && response.isSuccess()) {
            ToastUtils.makeBottomToast(getContext(), R.string.install_error, 2000).show();
            onRefresh();
        } else {
            ToastUtils.makeBottomToast(getContext(), R.string.apply_failed, 2000).show();
        }
    }

    /**
     * Cancels the dialog first. It then sends the stack trace as a crash report that is not stored
     * and whose result and error are both ignored. Only a JSON parse failure also refreshes the
     * list; the install_error toast is always shown.
     */
    void handleError(StatusDialog dialog, Throwable throwable) {
        dialog.cancelDialog(false);

        ApiClient.reportCrash("crash_log->apply" + CommonUtils.getStackTraceString(throwable))
                .subscribe(EmptyStringConsumer.getInstance(), EmptyErrorConsumer.getInstance());

        if (throwable instanceof JsonSyntaxException) {
            onRefresh();
        }

        ToastUtils.makeBottomToast(getContext(), R.string.install_error, 2000).show();
    }

    /**
     * Called by RetryConsumer after a successful package report; the response is ignored and the
     * list is reloaded from the first page.
     */
    void onItemFailed(BaseResponse baseResponse) {
        onRefresh();
    }

    @Override
    public void onError2(Throwable e) {
        // A ServiceException always shows its reason as the header, even over loaded items. Other
        // errors show net_error only when no items are loaded, so a failed load-more keeps the
        // current list unchanged.
        if (e instanceof ServiceException) {
            emptyView.setText(((ServiceException) e).getReason());
            adapter.setHeader(emptyView);
        } else if (adapter.getDataCount() <= 0) {
            emptyView.setText(R.string.net_error);
            adapter.setHeader(emptyView);
        }
    }

    @Override
    public void onComplete2() {
        stopRefreshing();
    }

    @Override
    protected void onLoadMore() {
        presenter.load(false);
    }

    @Override
    protected View createChildView(LayoutInflater inflater) {
        // The empty view is inflated without a parent so it can later be attached as the adapter
        // header; the RecyclerView alone is the content view.
        emptyView = (TextView) inflater.inflate(R.layout.item_app_empty, null, false);
        recyclerView = new RecyclerView(getContext());
        return recyclerView;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowTitleBar(false);
        setSkipScrollWrap(true);
    }

    @Override
    public void onLoadStart() {
        // Clears any previous empty or error header before each load, so it does not stay on
        // screen above new results.
        adapter.removeHeader();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

    static void dismissDialog(StatusDialog dialog) {
        dialog.cancelDialog(false);
    }

    static void ignoreMessage(String message) {
    }

    static Boolean isSuccess(BaseResponse response) {
        return response.isSuccess();
    }

    static void logInstallFailure(String packageName, Throwable throwable) {
        // Only the package name is logged; the throwable is not used.
        Logger.log("send record install fail" + packageName);
    }

    static void ignoreError(Throwable throwable) {
    }
}
