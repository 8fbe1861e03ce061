/*
 * Func1 that keeps one DeviceReport and, for each incoming string, returns ApiClient.mapReport of
 * that report and the string.
 */
package com.lemon.handzb.api;

import com.lemon.handzb.model2.DeviceReport;

import rx.functions.Func1;

final class RecordFunction implements Func1 {
    private final DeviceReport report;

    private RecordFunction(DeviceReport deviceReport) {
        this.report = deviceReport;
    }

    public static Func1 create(DeviceReport deviceReport) {
        return new RecordFunction(deviceReport);
    }

    @Override
    public Object call(Object str) {
        return ApiClient.mapReport(this.report, (String) str);
    }
}
