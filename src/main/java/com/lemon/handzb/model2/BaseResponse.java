/*
 * Wraps a reply made of an error code, a message and a string payload. parseData decrypts the
 * payload with DES, using a key and an IV both derived from the given code, then maps the plain
 * text onto the requested type. A failure in either step is printed and yields null.
 */
package com.lemon.handzb.model2;

import android.text.TextUtils;

import com.lemon.handzb.api.RequestParams;
import com.lemon.handzb.util2.CryptoUtils;
import com.lemon.handzb.util2.GsonUtils;

import java.lang.reflect.Type;

public class BaseResponse {

    private String data;
    private int errcode;
    private String errmsg;

    /**
     * Passes the Class on as a Type so both overloads share one path; because the parameter is a
     * raw Class, the caller's assignment picks T and nothing checks it.
     */
    public <T> T parseData(Class cls, String code) {
        return parseData((Type) cls, code);
    }

    /**
     * Returns null when data is null or empty, or when decryption or mapping throws, so callers
     * must null-check. The key and IV both come from code, so the wrong code makes the whole call
     * return null.
     */
    public <T> T parseData(Type type, String code) {
        T result = null;
        if (!TextUtils.isEmpty(data)) {
            try {
                String d = CryptoUtils.desDecrypt(RequestParams.encryptKey(code), RequestParams.ivFromKey(code), data);
                result = GsonUtils.fromJsonType(d, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Only errcode 0 counts as success, and an errcode that was never set is also 0.
     */
    public boolean isSuccess() {
        return errcode == 0;
    }

    public String getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
