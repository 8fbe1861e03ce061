/*
 * Generic reply holding an error code, a message and a list of T, where only errcode 0 counts as
 * success. Unlike BaseResponse, the data is a list used as given, with no decryption step.
 */
package com.lemon.handzb.model2;

import java.util.List;

public class ListResponse3<T> {

    private List<T> data;
    private int errcode;
    private String errmsg;

    public boolean isSuccess() {
        return errcode == 0;
    }

    public List<T> getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
