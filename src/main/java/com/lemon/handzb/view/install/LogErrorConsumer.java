/*
 * Error callback for the installed-package report in startInstall. It remembers the package name
 * and, on failure, hands it to InstallListFragment.logInstallFailure, which logs that name.
 */
package com.lemon.handzb.view.install;

import rx.functions.Action1;

final class LogErrorConsumer implements Action1<Throwable> {
    private final String packageName;

    private LogErrorConsumer(String packageName) {
        this.packageName = packageName;
    }

    public static Action1<Throwable> create(String packageName) {
        return new LogErrorConsumer(packageName);
    }

    @Override
    public void call(Throwable throwable) {
        InstallListFragment.logInstallFailure(packageName, throwable);
    }
}
