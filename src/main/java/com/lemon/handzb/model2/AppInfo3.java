/*
 * Holds an app entry's code, logo, name, package name, status and a frist flag, with plain getters
 * and setters; isFirst reads the int flag as a boolean, while getFrist still returns the raw int.
 */
package com.lemon.handzb.model2;


public class AppInfo3 {

    private String code;

    /**
     * Used as a flag: only the value 1 makes isFirst return true, and 0, 2 or any other value
     * counts as false.
     */
    private int frist;

    private String logo;

    private String name;

    private String packagename;

    private int status;

    public boolean isFirst() {
        return frist == 1;
    }

    public String getCode() {
        return code;
    }

    public int getFrist() {
        return frist;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getPackagename() {
        return packagename;
    }

    public int getStatus() {
        return status;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFrist(int frist) {
        this.frist = frist;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
