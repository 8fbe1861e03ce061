package com.lemon.handzb.model2;

/** A page of a list: ListResponse3 with the list's total and this page's count. */
public class ListResponse2<T> extends ListResponse3<T> {

    private int total;

    private int count;

    public int getTotal() {
        return total;
    }

    public int getCount() {
        return count;
    }
}
