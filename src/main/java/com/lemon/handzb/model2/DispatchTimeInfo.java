/*
 * Holds a dispathTimeInfo string and two ints, ebaleTimes and isDispathTimeAd, with plain
 * accessors and no checks.
 */
package com.lemon.handzb.model2;

public class DispatchTimeInfo {

    private String dispathTimeInfo;
    private int ebaleTimes;
    /**
     * Stored as an int, not a boolean; nothing here gives its values any meaning.
     */
    private int isDispathTimeAd;

    public String getDispathTimeInfo() {
        return dispathTimeInfo;
    }

    public int getEbaleTimes() {
        return ebaleTimes;
    }

    public int getIsDispathTimeAd() {
        return isDispathTimeAd;
    }

    public void setDispathTimeInfo(String dispathTimeInfo) {
        this.dispathTimeInfo = dispathTimeInfo;
    }

    public void setEbaleTimes(int ebaleTimes) {
        this.ebaleTimes = ebaleTimes;
    }

    public void setIsDispathTimeAd(int isDispathTimeAd) {
        this.isDispathTimeAd = isDispathTimeAd;
    }
}
