/*
 * Applies one page-load reply to QdiActivity, keyed by the load mode it was built with. Error and
 * fail roll back the page counter, hide loading, send handler message 1 and call
 * listView.finishLoading(2). A "1" result updates listMode and/or canLoadMore for the mode, then
 * stores rid, config and the task and share lists, and sends message 0. Any other result sends
 * only message 1.
 */
package com.dalrozo.vj.activity;

import android.widget.Toast;

import com.dalrozo.vj.api.ApiCallback;
import com.dalrozo.vj.model.PageResult;
import com.dalrozo.vj.lib.toolkit.core.error.ApiError;

import org.json.JSONObject;

class QdiLoadCallback extends ApiCallback<JSONObject> {
    final QdiActivity activity;
    /**
     * Compared with the literal cases 1 to 3 in onSuccess and with activity.modeOne and modeTwo in
     * undoPageAdvance.
     */
    private final int mode;

    QdiLoadCallback(QdiActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Modes 1 and 2 advance their page counter before the request; a failed page is asked for
     * again by the next load-more.
     */
    private void undoPageAdvance() {
        // The > 1 guard keeps a counter at 1 or more: mode1Page 3 becomes 2 after a failure, while
        // mode1Page 1 stays 1.
        if (mode == activity.modeOne && activity.mode1Page > 1) {
            activity.mode1Page--;
        } else if (mode == activity.modeTwo && activity.mode2Page > 1) {
            activity.mode2Page--;
        }
    }

    @Override
    public void onError(ApiError error, String message) {
        undoPageAdvance();
        Toast.makeText(activity, "\u7f51\u7edc\u8fde\u63a5\u4e0d\u7a33\u5b9a\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", Toast.LENGTH_SHORT).show();
        activity.hideLoading();
        activity.handler.sendEmptyMessage(1);
        activity.listView.finishLoading(2);
    }

    @Override
    public void onFail(String code, String message) {
        undoPageAdvance();
        activity.hideLoading();
        activity.handler.sendEmptyMessage(1);
        activity.listView.finishLoading(2);
    }

    @Override
    public void onSuccess(JSONObject response, boolean fromCache) {
        activity.hideLoading();
        // incomeText is static and is set before the result check, so even a reply whose result is
        // not "1" overwrites it.
        QdiActivity.incomeText = response.optString("unit");
        if (response.optString("result").equals("1")) {
            String nextPage = response.optJSONObject("optional_resp").optString("isNextPage");
            // Mode 1 sets only listMode, mode 2 only canLoadMore and mode 3 both. Any other mode
            // goes straight to the shared parsing below.
            switch (mode) {
                case 1:
                    activity.listMode = response.optJSONObject("option").optInt("isdownloadadnextpage");
                    break;
                case 2:
                    // A missing isNextPage reads as an empty string, so canLoadMore becomes false.
                    if ("1".equals(nextPage)) {
                        activity.canLoadMore = true;
                    } else {
                        activity.canLoadMore = false;
                    }
                    break;
                case 3:
                    if ("1".equals(nextPage)) {
                        activity.canLoadMore = true;
                    } else {
                        activity.canLoadMore = false;
                    }

                    activity.listMode = response.optJSONObject("option").optInt("isdownloadadnextpage");
                    break;
            }

            activity.rid = response.optString("rid");
            PageResult pageResult = new PageResult();
            pageResult.parse(response);
            activity.config = pageResult.getPageExtra();
            // the first page replaces the lists, later pages are appended
            if (activity.page == 1) {
                activity.taskItems = pageResult.getPrimaryItems();
                activity.shareContents = pageResult.getSecondaryItems();
            } else {
                // Appending is skipped when either list is null, so a later page arriving while
                // the stored list is null leaves it null.
                if ((activity.taskItems != null) && (pageResult.getPrimaryItems() != null)) {
                    activity.taskItems.addAll(pageResult.getPrimaryItems());
                }

                if ((activity.shareContents != null) && (pageResult.getSecondaryItems() != null)) {
                    activity.shareContents.addAll(pageResult.getSecondaryItems());
                }
            }
            activity.handler.sendEmptyMessage(0);
        } else {
            activity.handler.sendEmptyMessage(1);
        }
    }
}
