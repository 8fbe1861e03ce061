/*
 * Success callback for the install request. It holds the fragment together with the code and
 * package name of the tapped item and forwards all three with the response to handleResult, which
 * can then open the detail page for that same item.
 */
package com.lemon.handzb.view.install;

import com.lemon.handzb.model2.ApiResponse;
import com.lemon.handzb.model2.AppTask2;

import rx.functions.Action1;

final class ResponseConsumer2 implements Action1<ApiResponse<AppTask2>> {
    private final InstallListFragment fragment;
    private final String code;
    private final String packageName;

    private ResponseConsumer2(InstallListFragment fragment, String code, String packageName) {
        this.fragment = fragment;
        this.code = code;
        this.packageName = packageName;
    }

    public static Action1<ApiResponse<AppTask2>> create(InstallListFragment fragment, String code, String packageName) {
        return new ResponseConsumer2(fragment, code, packageName);
    }

    @Override
    public void call(ApiResponse<AppTask2> appTask2ApiResponse) {
        // The response may be null; handleResult checks for that itself before reading data or
        // success.
        fragment.handleResult(code, packageName, appTask2ApiResponse);
    }
}
