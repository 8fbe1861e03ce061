/*
 * Loads a list page by page for one type and passes each page to the callback listeners as a
 * TaskBatch. count adds up the item counts of pages loaded since the last refresh, and loadPage
 * derives the next page number from it. Errors and completion both end in notifyComplete.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.model2.ListResponse2;
import com.lemon.handzb.model2.TaskBatch;

import rx.functions.Action0;
import rx.functions.Action1;

public class PagedListPresenter extends CallbackPresenter<TaskBatch> {
    private int type;

    private int page = 0;
    private int pageSize = 10;
    private int count;

    public PagedListPresenter(int type) {
        this.type = type;
    }

    final void handlePageResult(boolean isRefresh, ListResponse2 response) {
        if (response != null && response.isSuccess()) {
            if (isRefresh) {
                // Refresh resets the running count before adding this page; a failed response
                // leaves count unchanged.
                count = 0;
            }
            count += response.getCount();
            notifySuccess(new TaskBatch(response.getTotal(), response.getCount(), response.getData(), isRefresh));
        } else {
            notifyError(new NullPointerException());
        }
    }



    final void onError(Throwable th) {
        notifyError(th);
        notifyComplete();
    }




    final void onComplete() {
        notifyComplete();
    }

    public void loadPage(final boolean isRefresh) {
        if (isRefresh) {
            page = 0;  //刷新初始化数据
        } else {
            // After a refresh that returned 10 items, count is 10, so the next request asks for
            // page 11.
            page = count+1; //底部加载时页码数从已加载条数开始加一
        }
        addSubscription(ApiClient.getPage(page, pageSize, type).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                handlePageResult(isRefresh, (ListResponse2) o);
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
