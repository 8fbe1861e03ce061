/*
 * Holds a user's raw counts and money totals for apps and fans, a registration-day count and the
 * user's money, with plain accessors and no derived values or checks.
 */
package com.lemon.handzb.model2;

public class UserStats {

    private int appcount;
    /**
     * The money fields are floats, so an amount such as 0.1 is not stored exactly.
     */
    private float appmoney;
    private int fanscount;
    private float fansmoney;
    private int regday;
    private float usermoney;

    public int getAppcount() {
        return appcount;
    }

    public float getAppmoney() {
        return appmoney;
    }

    public int getFanscount() {
        return fanscount;
    }

    public float getFansmoney() {
        return fansmoney;
    }

    public int getRegday() {
        return regday;
    }

    public float getUsermoney() {
        return usermoney;
    }

    public void setAppcount(int appcount) {
        this.appcount = appcount;
    }

    public void setAppmoney(float appmoney) {
        this.appmoney = appmoney;
    }

    public void setFanscount(int fanscount) {
        this.fanscount = fanscount;
    }

    public void setFansmoney(float fansmoney) {
        this.fansmoney = fansmoney;
    }

    public void setRegday(int regday) {
        this.regday = regday;
    }

    public void setUsermoney(float usermoney) {
        this.usermoney = usermoney;
    }
}
