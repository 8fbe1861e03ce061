package com.lemon.handzb.api;

import com.lemon.handzb.model2.DeviceReport;

import d.c.f;

final class RecordFunction implements f {
    private final DeviceReport report;

    private RecordFunction(DeviceReport deviceReport) {
        this.report = deviceReport;
    }

    public static f create(DeviceReport deviceReport) {
        return new RecordFunction(deviceReport);
    }

    @Override
    public Object a(Object str) {
        return ApiClient.access$3300(this.report, (String) str);
    }
}
