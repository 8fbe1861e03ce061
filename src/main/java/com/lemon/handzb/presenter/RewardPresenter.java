/*
 * Loads the user's reward status, trims its list of offered apps, and starts the selected ones as
 * tasks, reporting to a view and a result listener. loadData fetches the status on the io
 * scheduler, keeps only error-free responses, rebuilds the list in fillRewardList, and delivers
 * the result on the main thread after 300 ms through notifySuccess, which also stores it in
 * reward. submitSelection reads that stored reward, so a successful load must come first. The
 * loading flag blocks overlapping loads until handleFailure or resetLoading clears it, and
 * unsubscribe releases the view, listener, context and task presenter.
 */
package com.lemon.handzb.presenter;

import android.content.Context;

import com.lemon.hand.R;
import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.callback.ResultListener;
import com.lemon.handzb.exception.ServiceException;
import com.lemon.handzb.manager.DbHelper;
import com.lemon.handzb.model2.ApiResponse;
import com.lemon.handzb.model2.AppInfo3;
import com.lemon.handzb.model2.BaseResponse;
import com.lemon.handzb.model2.UserStatus;
import com.lemon.handzb.util2.FileUtils;
import com.lemon.handzb.util2.SystemUtils;
import com.lemon.handzb.widget.toast.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RewardPresenter extends CallbackPresenter<UserStatus> implements TaskListener {
    /**
     * Created on the first accepted selection with this presenter as its listener, reused after
     * that, and unsubscribed and dropped in unsubscribe.
     */
    private TaskPresenter taskPresenter;
    /**
     * Tasks skipped so far, raised by onTaskSkipped and cleared by resetCount; submitSelection
     * adds it to getZreancount() when it checks against getZreantotal().
     */
    private int count = 0;
    private Context context;
    private ResultListener<String> listener;
    /**
     * True from the start of loadData until its request errors or completes; while it is set,
     * further loadData calls do nothing.
     */
    private boolean loading;
    /**
     * Last status passed to notifySuccess; submitSelection dereferences it, so calling that before
     * a successful load throws NullPointerException.
     */
    private UserStatus reward;
    private RewardView view;

    public RewardPresenter(Context context) {
        this.context = context;
    }

    /**
     * Filter for fillRewardList, where true keeps the entry. Example: an installed package with no
     * local record is reported with code 2 and dropped; a blocked, uninstalled one with isFirst
     * false is reported with code 3 and kept.
     */
    Boolean checkPackage(AppInfo3 app) {
        String packageName = app.getPackagename();
        boolean installed = SystemUtils.isPackageInstalled(this.context, packageName);
        if (DbHelper.getInstance().containsPackageRecord(packageName)) {
            return Boolean.valueOf(true);
        }
        if (!installed && !FileUtils.isInBlockList(packageName)) {
            return Boolean.valueOf(true);
        }
        // packages without a local record that are installed or blocked get reported
        addSubscription(ApiClient.reportPackage(packageName, installed ? 2 : 3).filter(PermissionFunc.getInstance()).subscribe(ResultIgnorer.getInstance(), ErrorIgnorer.getInstance()));
        // Past this point the package is installed or blocked: an installed one is dropped, and a
        // blocked one is dropped only when isFirst is true.
        if (installed || app.isFirst()) {
            return Boolean.valueOf(false);
        }
        return Boolean.valueOf(true);
    }

    /**
     * The timer tick is not used; the status goes on unchanged to notifySuccess, which also
     * records it as reward.
     */
    void handleRefresh(UserStatus status, Long time) {
        notifySuccess(status);
    }

    /**
     * Keeps at most the first 5 entries that pass checkPackage, puts them on the response, then
     * emits once and completes. With a null list, nothing is emitted, and the completion still
     * clears loading.
     */
    void fillRewardList(ApiResponse<UserStatus> data, Subscriber<UserStatus> observer) {
        List<AppInfo3> list = new ArrayList<>();
        if (data.getData().getZreanlist() != null) {
            // Observable.from without a scheduler runs synchronously, so list is filled before the
            // next line swaps it in; take(5) stops the iteration, so checkPackage and its reports
            // skip every entry after the fifth kept one.
            Observable.from(data.getData().getZreanlist()).filter(ItemMapper.create(this)).take(5).subscribe(ItemAdder.create(list), ErrorForwarder.create(observer));
            data.getData().setZreanlist(list);
            observer.onNext(data.getData());
        }
        observer.onCompleted();
    }

    void scheduleDelayedUpdate(UserStatus it) {
        // Observable.timer emits one tick after 300 ms, and observeOn moves that tick to the main
        // thread before TimedUpdater calls handleRefresh.
        Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(TimedUpdater.create(this, it));
    }

    /**
     * Only a successful response reaches the listener, as "1". A failed one throws: errcode 10000
     * a ServiceException with the server message, any other code a NullPointerException.
     */
    void handleResult(ApiResponse data) {
        if (data != null && data.isSuccess()) {
            if (this.listener != null) {
                this.listener.onSuccess("1");
            }
        } else {
                if (data != null) {
                    if (data.getErrcode() == 10000) {
                        throw new ServiceException(data.getErrmsg());
                    }
                }
                throw new NullPointerException("result is error");
        }
    }

    /**
     * Wraps fillRewardList in a deferred observable, so the list filtering runs only when
     * loadData's flatMap subscribes, on the thread that emitted the response.
     */
    Observable loadObservable(ApiResponse data) {
        return Observable.create(LoadObservableFunc.create(this, data));
    }

    /**
     * Reports the error, then completion, then clears loading so a later loadData can start;
     * resetLoading plays the same role when the stream completes.
     */
    void handleFailure(Throwable t) {
        notifyError(t);
        notifyComplete();
        this.loading = false;
    }

    final void resetLoading() {
        this.loading = false;
        notifyComplete();
    }

    /**
     * Used for refresh's request; with no listener set, the error is dropped.
     */
    void onError(Throwable ex) {
        if (this.listener != null) {
            this.listener.onError(ex);
        }
    }

    static Boolean resultOk(BaseResponse response) {
        return Boolean.valueOf(response.isSuccess());
    }

    /**
     * Predicate for ValidityFunc: a null response or a non-zero errcode is filtered out, and
     * loadData then completes without delivering a status.
     */
    static Boolean isErrorFree(ApiResponse data) {
        Boolean ok;
        if (data != null && data.getErrcode() == 0) {
            ok = Boolean.valueOf(true);
        } else {
            // the error observable built here is never subscribed
            Observable.error(new NullPointerException());
            ok = Boolean.valueOf(false);
        }
        return ok;
    }

    static void ignore(BaseResponse response) {
    }

    static void ignoreError(Throwable t) {
    }

    static void addItem(List list, AppInfo3 app) {
        list.add(app);
    }

    static void emitError(Subscriber subscriber, Throwable t) {
        subscriber.onError(t);
    }

    @Override // com.lemon.handzb.presenter.CallbackPresenter
    public void unsubscribe() {
        super.unsubscribe();
        this.view = null;
        this.listener = null;
        if (this.context != null) {
            this.context = null;
        }
        if (this.taskPresenter != null) {
            this.taskPresenter.unsubscribe();
            this.taskPresenter = null;
        }
    }

    @Override
    public void onTotalChanged(float progress) {
        if (this.taskPresenter != null) {
            this.taskPresenter.reset();
        }
        if (this.view != null) {
            this.view.onProgressUpdate();
        }
    }

    @Override
    public void onTaskSkipped(int current) {
        this.count++;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected void notifySuccess(UserStatus t) {
        super.notifySuccess(t);
        this.reward = t;
    }

    public void setView(RewardView view) {
        this.view = view;
    }

    /**
     * Does nothing unless usage access is granted and at least one index is chosen. With remaining
     * = getZreantotal() - getZreancount(), flag means the list covers remaining but fewer were
     * chosen, and flag3 means the list is shorter than remaining and not all of it was chosen;
     * either shows a toast with the needed number unless flag5 says the total is reached. Example:
     * total 10, done 4, count 0, list of 8, two chosen: remaining 6, flag true, flag5 false, toast
     * shows 6.
     */
    public void submitSelection(List<Integer> data) {
        if (DownloadPresenter.checkUsageAccess(this.context) && data.size() > 0) {
            boolean flag = this.reward.getZreanlist().size() >= this.reward.getZreantotal() - this.reward.getZreancount() && data.size() < this.reward.getZreantotal() - this.reward.getZreancount();
            boolean flag3 = this.reward.getZreanlist().size() < this.reward.getZreantotal() - this.reward.getZreancount() && data.size() < this.reward.getZreanlist().size();
            boolean flag5 = this.count + this.reward.getZreancount() >= this.reward.getZreantotal();
            if (flag5 && data.size() <= 0) {
                ToastUtils.makeBottomToast(this.context, getString(R.string.download_goon_tips).replace("@", "1"), 2000).show();
            } else if (!flag5 && flag) {
                ToastUtils.makeBottomToast(this.context, getString(R.string.download_goon_tips).replace("@", new StringBuilder().append(this.reward.getZreantotal() - this.reward.getZreancount()).append("").toString()), 2000).show();
            } else if (!flag5 && flag3) {
                ToastUtils.makeBottomToast(this.context, getString(R.string.download_goon_tips).replace("@", new StringBuilder().append(this.reward.getZreanlist().size()).append("").toString()), 2000).show();
            } else {
                if (this.view != null) {
                    this.view.onDownloadStart();
                }
                // Each chosen value is an index into the reward's list; an index outside it throws
                // IndexOutOfBoundsException.
                List<AppInfo3> list = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    list.add(this.reward.getZreanlist().get(data.get(i).intValue()));
                }
                if (this.taskPresenter == null) {
                    this.taskPresenter = new TaskPresenter(this.context);
                    this.taskPresenter.setListener(this);
                }
                this.taskPresenter.setTasks(list).start();
            }
        }
    }

    @Override
    public void setLoading(boolean selected) {
        if (this.taskPresenter != null && this.view != null) {
            this.view.onSelectionChanged(selected);
        }
    }

    @Override
    public void onComplete() {
        if (this.view != null) {
            this.view.onLoadEnd();
        }
    }

    @Override
    public void onProgress(int current) {
        if (this.view != null) {
            this.view.onCountChanged(current);
        }
    }

    public void pauseAdapter() {
        if (this.taskPresenter != null) {
            this.taskPresenter.resume();
        }
    }

    public void loadData() {
        // A call while loading is set is ignored. Completion runs right after the status is
        // emitted, so resetLoading and notifyComplete fire before the 300 ms delayed
        // notifySuccess.
        if (!this.loading) {
            this.loading = true;
            notifyStart();
            addSubscription(ApiClient.fetchUserStatus().filter(ValidityFunc.getInstance()).flatMap(LoadFunc.create(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultHandler.create(this), ErrorHandler.create(this), CompleteAction.create(this)));
        }
    }

    public void refresh() {
        // The listener gets onComplete before the request is made, not after; handleResult later
        // calls onSuccess with "1" or throws, and errors go to onError.
        if (this.listener != null) {
            this.listener.onComplete();
        }
        addSubscription(ApiClient.fetchRewardData().subscribe(ResultReceiver.create(this), ErrorReceiver.create(this)));
    }

    /**
     * Clears the skip count used by submitSelection and resets the task presenter if there is one.
     */
    public void resetCount() {
        this.count = 0;
        if (this.taskPresenter != null) {
            this.taskPresenter.reset();
        }
    }

    public void resumeAdapter() {
        if (this.taskPresenter != null) {
            this.taskPresenter.stop();
        }
    }

    /**
     * Needs a live context; after unsubscribe, context is null and this throws
     * NullPointerException.
     */
    private String getString(int res) {
        return this.context.getString(res);
    }
}
