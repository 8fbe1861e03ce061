/*
 * Holds one task entry: text fields (desc, name, task), logo and durl strings, two int time values
 * and a long size, all set and read through plain accessors with no checks or derived values.
 */
package com.lemon.handzb.model2;

/**
 * Apart from Java defaults, no field gets a value here: strings start as null and numbers as 0, so
 * callers must handle a missing value themselves.
 */
public class AppTask2 {


    private String desc;
    private String durl;
    private String logo;
    private String name;
    private int outtime;
    /**
     * A long, unlike the int fields, so it can hold values past 2,147,483,647.
     */
    private long size;
    private String task;
    private int usetime;

    public String getDesc() {
        return desc;
    }

    public String getDurl() {
        return durl;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public int getOuttime() {
        return outtime;
    }

    public long getSize() {
        return size;
    }

    public String getTask() {
        return task;
    }

    public int getUsetime() {
        return usetime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDurl(String durl) {
        this.durl = durl;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOuttime(int outtime) {
        this.outtime = outtime;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public void setUsetime(int usetime) {
        this.usetime = usetime;
    }
}
