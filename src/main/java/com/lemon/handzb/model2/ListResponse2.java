package com.lemon.handzb.model2;

import java.util.List;

public class ListResponse2<T> {

    private List<T> data;

    private int total;

    private int count;

    private int errcode;

    private String errmsg;

    public boolean isSuccess() {
        return errcode == 0;
    }

    public List<T> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public int getCount() {
        return count;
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

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
