/*
 * Pairs a message text with a long time value; both keep Java defaults until set.
 */
package com.lemon.handzb.model2;

public class MessageItem {

    private String msg;

    private long time;

    public String getMsg() {
        return msg;
    }

    public long getTime() {
        return time;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
