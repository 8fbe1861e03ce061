/*
 * Holds a user's profile, including optional QQ and WeChat contacts. hasContact and getCantactStr
 * decide, from which of the two are non-empty, what contact choices to offer, and getMoney and
 * getName return display text.
 */
package com.lemon.handzb.model2;

import android.text.TextUtils;

public class UserProfile {

    private String date;
    private String fans;
    private String head;
    private float money;
    private String name;
    private String qq;
    private String wechat;

    /**
     * True when at least one of qq and wechat is non-null and non-empty.
     */
    public boolean hasContact() {
        return !TextUtils.isEmpty(qq) || !TextUtils.isEmpty(wechat);
    }

    /**
     * Checks for both contacts first and returns the QQ label before the WeChat label, then checks
     * QQ alone. Every other case gets the WeChat label, including the case where both are empty,
     * so call hasContact first.
     */
    public String[] getCantactStr() {
        if (!TextUtils.isEmpty(qq) && !TextUtils.isEmpty(wechat)) {
            return new String[]{"联系QQ好友", "联系微信好友"};
        } else if (!TextUtils.isEmpty(qq)) {
            return new String[]{"联系QQ好友"};
        } else {
            return new String[]{"联系微信好友"};
        }
    }

    public String getDate() {
        return date;
    }

    public String getFans() {
        return fans;
    }

    public String getHead() {
        return head;
    }

    /**
     * Appends the currency unit to Java's float text, so 8 becomes "8.0元".
     */
    public String getMoney() {
        return money + "元";
    }

    /**
     * For a null or empty name, writes the placeholder into the field, so later calls and the
     * stored state both hold it.
     */
    public String getName() {
        if (TextUtils.isEmpty(name)) {
            return name = "暂无昵称";
        }
        return name;
    }

    public String getQq() {
        return qq;
    }

    public String getWechat() {
        return wechat;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

}
