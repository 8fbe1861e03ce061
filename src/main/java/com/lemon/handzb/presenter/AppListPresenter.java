/*
 * Loads the app list from the server, keeps at most three entries that pass a per-package check,
 * and passes them to the callback listeners. load signals start, subscribes to
 * ApiClient.getAppList, and routes the response to handleAppList, errors to onError and completion
 * to onComplete. While filtering, filterPackage may start a report request for the package; every
 * request goes through addSubscription, so unsubscribe cancels it. The context is used for the
 * installed check and is cleared on unsubscribe.
 */
package com.lemon.handzb.presenter;

import android.content.Context;

import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.manager.DbHelper;
import com.lemon.handzb.model2.AppInfo2;
import com.lemon.handzb.model2.BaseResponse;
import com.lemon.handzb.model2.ListResponse3;
import com.lemon.handzb.util2.FileUtils;
import com.lemon.handzb.util2.SystemUtils;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

public class AppListPresenter extends CallbackPresenter<List<AppInfo2>> {
    private Context context;

    public AppListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // filterPackage reads this context, so no load should follow unsubscribe; make a new
        // presenter instead.
        context = null;
    }

    public void load() {
        notifyStart();
        addSubscription(ApiClient.getAppList().subscribe(new Action1() {
            @Override
            public void call(Object o) {
                handleAppList((ListResponse3) o);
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

    private void handleAppList(ListResponse3 response) {
        // Success needs a non-null response, isSuccess true and non-null data; anything else
        // reaches the NullPointerException below instead of notifySuccess.
        if (response != null && response.isSuccess() && response.getData() != null) {
            final List list = new ArrayList();
            // With no scheduler this runs synchronously, so list is filled before notifySuccess;
            // take(3) stops filtering after three kept apps, so later apps are neither checked nor
            // reported.
            Observable.from(response.getData()).filter(new Func1() {
                @Override
                public Object call(Object o) {
                    return filterPackage((AppInfo2) o);
                }
            }).take(3).subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    list.add((AppInfo2) o);
                }
            }, new Action1() {
                @Override
                public void call(Object o) {
                    // 过滤中的异常不做处理
                }
            });
            notifySuccess(list);
            return;
        }
        throw new NullPointerException();
    }



    private void onError(Throwable th) {
        notifyError(th);
        notifyComplete();
    }



    final void onComplete() {
        notifyComplete();
    }




    /**
     * Returns true to keep an app. An app with a local record, or neither installed nor
     * block-listed, is kept. Otherwise it is reported with 2 if installed or 3 if only
     * block-listed, and kept only when not installed and not preset; e.g. installed and unrecorded
     * means reported with 2 and dropped.
     */
    private Boolean filterPackage(AppInfo2 app) {
        String packagename = app.getPackagename();
        boolean installed = SystemUtils.isPackageInstalled(context, packagename);
        if (!DbHelper.getInstance().containsPackageRecord(packagename) && (installed || FileUtils.isInBlockList(packagename))) {
            // The report result is not used: success passes to an empty handler and errors are
            // swallowed.
            addSubscription(ApiClient.reportApp(packagename, installed ? 2 : 3).filter(new Func1() {
                @Override
                public Object call(Object o) {
                    return ((BaseResponse) o).isSuccess();
                }
            }).subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    // 上报结果无需处理
                }
            }, new Action1() {
                @Override
                public void call(Object o) {
                }
            }));
            return !installed && !app.isPreset();
        }
        return true;
    }

}
