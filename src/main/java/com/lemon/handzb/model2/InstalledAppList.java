/*
 * Wraps a list of InstalledApp entries; the constructor stores the given list reference without
 * copying it.
 */
package com.lemon.handzb.model2;

import java.util.List;


public class InstalledAppList {
    private List<InstalledApp> install;

    public InstalledAppList(List<InstalledApp> install) {
        this.install = install;
    }

    public List<InstalledApp> getInstall() {
        return install;
    }

    public void setInstall(List<InstalledApp> install) {
        this.install = install;
    }
}
