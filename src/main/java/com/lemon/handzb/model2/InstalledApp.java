/*
 * Pairs an installed package name with an int source code; the constructor sets both, and the
 * accessors read or replace them.
 */
package com.lemon.handzb.model2;


public class InstalledApp {
    private String packagename;

    private int source;

    public InstalledApp(String packageName, int source) {
        this.packagename = packageName;
        this.source = source;
    }

    public String getPackagename() {
        return packagename;
    }

    public int getSource() {
        return source;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
