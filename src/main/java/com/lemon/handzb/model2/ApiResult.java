/*
 * Holds a count and a message; both keep Java defaults, 0 and null, until set.
 */
package com.lemon.handzb.model2;

public class ApiResult {

    private int count;

    private String msg;

    public int getCount() {
        return count;
    }

    public String getMsg() {
        return msg;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
