/*
 * Adds an int waittime to BaseResponse and keeps its error code, message and encrypted-data
 * parsing.
 */
package com.lemon.handzb.model2;

public class WaitTimeResponse extends BaseResponse {

    private int waittime;

    public int getWaittime() {
        return waittime;
    }

    public void setWaittime(int waittime) {
        this.waittime = waittime;
    }
}
