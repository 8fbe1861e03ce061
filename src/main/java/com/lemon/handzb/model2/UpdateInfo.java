/*
 * Describes an offered update: version name, integer version code, download url, update text and a
 * force flag.
 */
package com.lemon.handzb.model2;

public class UpdateInfo {

    private String verName;

    private int verCode;

    private String url;

    private String update;

    private boolean forceUpdate;

    public String getVerName() {
        return verName;
    }

    public int getVerCode() {
        return verCode;
    }

    public String getUrl() {
        return url;
    }

    public String getUpdate() {
        return update;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    /**
     * Reads the same forceUpdate field as isForceUpdate, so the two always agree; setForceUpdate
     * is the only setter.
     */
    public boolean isForced() {
        return forceUpdate;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }

    public void setVerCode(int verCode) {
        this.verCode = verCode;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
