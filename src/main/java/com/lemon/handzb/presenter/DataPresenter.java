/*
 * Runs a keyword search and reports the IncomeSummary through the inherited listener. Start is
 * signalled before the request. A successful response delivers its data, and a null or
 * unsuccessful response becomes a ServiceException error.
 */
package com.lemon.handzb.presenter;

import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.exception.ServiceException;
import com.lemon.handzb.model2.ApiResponse;
import com.lemon.handzb.model2.IncomeSummary;

public class DataPresenter extends CallbackPresenter<IncomeSummary> {
    private String keyword;

    public DataPresenter(String keyword) {
        this.keyword = keyword;
    }

    private void handleResult(ApiResponse<IncomeSummary> response) {
        if (response == null || !response.isSuccess()) {
            notifyError(new ServiceException(""));
        } else {
            notifySuccess(response.getData());
        }
    }

    /**
     * An Rx stream that fails never calls onCompleted, so completion is also reported here and the
     * listener always gets an end event.
     */
    final void onLoadFailed(Throwable error) {
        notifyError(error);
        notifyComplete();
    }

    final void onLoadComplete() {
        notifyComplete();
    }

    public void load() {
        notifyStart();
        ApiClient.search(keyword)
                .subscribe(this::handleResult, this::onLoadFailed, this::onLoadComplete);
    }
}
