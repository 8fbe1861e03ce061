/*
 * Adds a total and a count to BaseResponse's fields.
 */
package com.lemon.handzb.model2;

import java.lang.reflect.Type;
import java.util.List;

/**
 * List reply whose data is encrypted with the key (see BaseResponse.parseData).
 */
public class ListResponse extends BaseResponse {

    private int total;

    private int count;

    /**
     * Just forwards to the inherited parseData; the raw List leaves element types unchecked at
     * compile time.
     */
    public List parseList(Type type, String key) {
        return parseData(type, key);
    }

    public int getTotal() {
        return total;
    }

    public int getCount() {
        return count;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
