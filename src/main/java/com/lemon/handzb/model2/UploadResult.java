/*
 * Carries an upload reply's code with an error code and message; an unset errcode is 0 and
 * therefore counts as success.
 */
package com.lemon.handzb.model2;

/**
 * Reply of an image upload; code names the stored image.
 */
public class UploadResult {

    private String code;

    private int errcode;

    private String errmsg;

    /**
     * For example, errcode 0 gives true and 1 or -1 gives false; nothing here checks that code is
     * set on success.
     */
    public boolean isSuccess() {
        return errcode == 0;
    }

    public String getCode() {
        return code;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
