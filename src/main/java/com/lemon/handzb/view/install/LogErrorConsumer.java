package com.lemon.handzb.view.install;

import d.c.b_2;

/**
 * Logs a failed check-package request under the package name it was created with.
 */
final class LogErrorConsumer implements b_2<Throwable> {
    private final String packageName;

    private LogErrorConsumer(String packageName) {
        this.packageName = packageName;
    }

    public static b_2<Throwable> create(String packageName) {
        return new LogErrorConsumer(packageName);
    }

    @Override
    public void a(Throwable throwable) {
        InstallListFragment.logInstallFailure(packageName, throwable);
    }
}
