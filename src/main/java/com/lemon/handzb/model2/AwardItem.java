/*
 * Holds an award's id and its time; the time stays a string and is never parsed here.
 */
package com.lemon.handzb.model2;

public class AwardItem {

    private String id;

    private String time;

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
