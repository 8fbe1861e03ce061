/*
 * Loads one page of a server list per call, picking the request path and element type by listType,
 * and wraps each result in a TaskBatch with totals and the refresh flag. page is state shared by
 * loadPage and handleResult: a refresh resets it to 1, while a load-more raises it before the
 * request and lowers it again on failure. Page size is fixed at 10.
 */
package com.lemon.handzb.presenter;

import com.lemon.hand.AppApplication;
import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.model2.ListResponse;
import com.lemon.handzb.model2.TaskBatch;

import java.lang.reflect.Type;
import java.util.List;

public class PagedListLoader extends CallbackPresenter<TaskBatch> {
    private int page;
    private int pageSize;
    private int listType;

    // request path for each list type, indexed by listType
    private String[][] endpoints = new String[][]{
            {"usermsg", "list"},
            {"task", "share"},
            {"order", "logorder"},
            {"task", "union"}
    };

    /**
     * listType must be 0 to 3, since loadPage uses it as an index into endpoints.
     */
    public PagedListLoader(int listType) {
        this.listType = listType;
        pageSize = 10;
    }

    /**
     * Subclassing TypeToken keeps the List element type at runtime despite erasure. The default
     * case shares case 3's token.
     */
    private Type resolveType() {
        switch (listType) {
            default:
            case 3:
                return new UnionTypeToken(this).getType();
            case 2:
                return new OrderTypeToken(this).getType();
            case 1:
                return new TaskShareTypeToken(this).getType();
            case 0:
                return new UserMsgTypeToken(this).getType();
        }
    }

    /**
     * On failure a load-more undoes its increment: from page 2, page 3 is asked for and fails,
     * page returns to 2, and the next load-more asks for 3 again.
     */
    final void handleResult(boolean isPullRefresh, ListResponse response) {
        if (response != null && response.isSuccess()) {
            List list = response.parseList(this.resolveType(), AppApplication.getInstance().getUserToken());
            this.notifySuccess(new TaskBatch(response.getTotal(), response.getCount(), list, isPullRefresh));
        } else {
            if (!isPullRefresh) {
                page--;
            }
            this.notifyError(new NullPointerException());
        }
    }

    /**
     * An Rx error ends the stream without onCompleted, so completion is sent here by hand.
     */
    final void reportError(Throwable throwable) {
        this.notifyError(throwable);
        this.notifyComplete();
    }

    final void finishLoading() {
        this.notifyComplete();
    }

    public void loadPage(boolean isPullRefresh) {
        if (isPullRefresh) {
            page = 1;
        } else {
            page++;
        }

        addSubscription(ApiClient.fetchList(endpoints[this.listType], page, pageSize)
                .subscribe(o -> handleResult(isPullRefresh, (ListResponse) o),
                        o -> {
                            // the failed page is asked for again by the next load-more
                            if (!isPullRefresh) {
                                page--;
                            }
                            reportError((Throwable) o);
                        },
                        () -> finishLoading()));
    }

}
