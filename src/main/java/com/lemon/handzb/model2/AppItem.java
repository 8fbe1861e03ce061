/*
 * Data holder for one app entry: code, package name, display name, logo, size, int status and
 * type, money and a preset flag. Each field has a getter and a setter, with no checks.
 */
package com.lemon.handzb.model2;

public class AppItem {

    private String code;

    private String packagename;

    private String name;

    private String logo;

    /**
     * Size is kept as text, so any unit or format comes with the value as given.
     */
    private String size;

    private int status;

    private int type;

    /**
     * A float, so amounts are approximate; 0.1f, for example, is not exactly one tenth.
     */
    private float money;

    private boolean preset;

    public String getCode() {
        return code;
    }

    public String getPackagename() {
        return packagename;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public float getMoney() {
        return money;
    }

    public boolean isPreset() {
        return preset;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setPreset(boolean preset) {
        this.preset = preset;
    }
}
