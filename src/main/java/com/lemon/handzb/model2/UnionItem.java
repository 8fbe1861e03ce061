/*
 * Holds an int code with a name, a logo and a description, each with a getter and a setter.
 */
package com.lemon.handzb.model2;

/**
 * One offer wall; code selects the wall.
 */
public class UnionItem {

    /**
     * An int, so an unset code reads as 0 rather than null.
     */
    private int code;

    private String name;

    private String logo;

    private String desc;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getDesc() {
        return desc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
