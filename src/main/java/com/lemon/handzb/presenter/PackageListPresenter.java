/*
 * Loads a task list, marks entries by install state, and delivers them as a TaskBatch to the
 * callback listeners. load picks the endpoint from type, drops failed responses in checkResponse
 * and passes good ones to buildRequest, which runs handleResponse on the io scheduler; results
 * return on the main thread to deliverPage, onError or onComplete. handleResponse parses the data,
 * marks entries chosen by filterPackage with status 12, uploads the collected install states in
 * one request, and sorts status-12 entries last. With type 1 nothing is marked or uploaded.
 */
package com.lemon.handzb.presenter;

import com.lemon.hand.AppApplication;
import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.exception.ServiceException;
import com.lemon.handzb.manager.DbHelper;
import com.lemon.handzb.model2.AppItem;
import com.lemon.handzb.model2.InstalledApp;
import com.lemon.handzb.model2.ListResponse;
import com.lemon.handzb.model2.TaskBatch;
import com.lemon.handzb.util2.FileUtils;
import com.lemon.handzb.util2.SystemUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PackageListPresenter extends CallbackPresenter<TaskBatch> {
    private int type;

    public PackageListPresenter(int type) {
        this.type = type;
    }

    /**
     * Defers parsing, filtering and upload until subscription and runs them on an io thread,
     * keeping that work off the main thread.
     */
    Observable buildRequest(final boolean refresh, final ListResponse response) {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                handleResponse(response, refresh, (Subscriber) o);
            }
        }).subscribeOn(Schedulers.io());
    }

    /***
     * 验证网络返回是否错误
     */
    private Boolean checkResponse(ListResponse response) {
        // A failed response notifies listeners here and returns false, so the filter drops it and
        // flatMap gets no item for it. Errcode 10000 carries the server message in a
        // ServiceException; other failures become a NullPointerException.
        if (response != null && response.isSuccess()) {
            return true;
        }


        if (response.getErrcode() == 10000) {
            notifyError(new ServiceException(response.getErrmsg()));
        } else {
            notifyError(new NullPointerException());
        }
        return false;
    }



    final void handleResponse(ListResponse response, boolean refresh, final Subscriber callback) {
        // parseData gets the element type from ResultListToken and the current user token from the
        // application.
        final List list = response.parseData(new ResultListToken(this).getType(),
                AppApplication.getInstance().getUserToken());
        final List<InstalledApp> appList = new ArrayList<>();

        // Runs synchronously, so appList holds every collected package before the size check
        // below; a filtering error is handed to callback.onError.
        Observable.from(list)
                .filter(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return filterPackage(appList, (AppItem) o);
                    }
                })
                .subscribe(new Action1() {
                    // Entries kept by filterPackage get status 12, which compareByStatus uses to
                    // move them to the end.
                    @Override
                    public void call(Object o) {
                        ((AppItem) o).setStatus(12);
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        callback.onError((Throwable) o);
                    }
                });
        // The upload is sent only when some package was collected, once per response; its result
        // and errors are ignored.
        if (appList.size() > 0) {
            addSubscription(ApiClient.uploadApps(appList).subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    // 上传结果无需处理
                }
            }, new Action1() {
                @Override
                public void call(Object o) {
                }
            }));
        }
        // Collections.sort is stable, so each group keeps its server order: statuses 12, 5, 12, 7
        // end up as 5, 7, 12, 12.
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareByStatus(o1, o2);
            }
        });
        // Total and count come from the response, not from the list size.
        callback.onNext(new TaskBatch(response.getTotal(), response.getCount(), list, refresh));
        callback.onCompleted();
    }


    final void onError(Throwable th) {
        notifyError(th);
        notifyComplete();
    }




    final void onComplete() {
        notifyComplete();
    }
    /**
     * For an unrecorded package that is installed or block-listed, adds it to appList with 2 if
     * installed or 3 otherwise, and returns true, which marks the entry, when it is installed or
     * preset. Example: block-listed, not installed, not preset means added with 3 but not marked.
     * Packages with a local record are not collected or marked.
     */
    Boolean filterPackage(List appList, AppItem app) {
        if (this.type == 1) {
            return false;
        }
        String packagename = app.getPackagename();
        boolean installed = SystemUtils.isPackageInstalled(AppApplication.getInstance(), packagename);
        if (!DbHelper.getInstance().containsPackageRecord(packagename) && (installed || FileUtils.isInBlockList(packagename))) {
            appList.add(new InstalledApp(packagename, installed ? 2 : 3));
            if (installed || app.isPreset()) {
                return true;
            }
        }
        return false;
    }

    void deliverPage(final TaskBatch tasks) {
        notifySuccess(tasks);
    }



    static void deliverError(Subscriber subscriber, Throwable error) {
        subscriber.onError(error);
    }

    static void markRemoved(AppItem app) {
        app.setStatus(12);
    }

    /**
     * Status 12 ranks 1 and anything else 0, so the result is -1, 0 or 1 and cannot overflow.
     */
    private static int compareByStatus(Object obj1, Object obj2) {
        int rank1 = ((AppItem) obj1).getStatus() == 12 ? 1 : 0;
        int rank2 = ((AppItem) obj2).getStatus() == 12 ? 1 : 0;
        return rank1 - rank2;
    }

    private String getApiName(){
        // Type 0 uses "getlist"; every other type, including 1, uses the second name.
        return  type == 0 ?"getlist":"GetEecialList";
    }
    public void load(final boolean refresh) {
        notifyStart();
        addSubscription(ApiClient.getList(getApiName()).filter(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return checkResponse((ListResponse) o);
                    }
                })
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return buildRequest(refresh, (ListResponse) o);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        deliverPage((TaskBatch) o);
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        onComplete();
                    }
                }));
    }
}
