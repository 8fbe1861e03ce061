/*
 * Adds one count, default 0, to BaseResponse's fields.
 */
package com.lemon.handzb.model2;

public class MessageCountResponse extends BaseResponse {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
