package com.lemon.handzb.model2;

/**
 * Reply envelope whose data is plain JSON of type T; success is errcode 0.
 */
public class ApiResponse<T> {

    private T data;

    private int errcode;

    private String errmsg;

    public boolean isSuccess() {
        return errcode == 0;
    }

    public T getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
