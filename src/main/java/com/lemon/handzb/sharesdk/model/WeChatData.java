/*
 * Immutable holder for a WeChat user's profile. The constructor fills all eight String fields, but
 * only openid and unionid have getters here; the other six are set and never read back in this
 * class.
 */
package com.lemon.handzb.sharesdk.model;

/**
 * The WeChat profile sent to the server at WeChat sign-in (field names are WeChat's user-info keys).
 */
public class WeChatData {

    private String openid;

    private String headimgurl;

    private String nickname;

    private String sex;

    private String city;

    private String country;

    private String province;

    private String unionid;

    /**
     * Takes values in field order; every parameter is a String, so swapping two arguments (say
     * city and province) compiles and silently stores them in the wrong fields.
     */
    public WeChatData(String openid, String headimgurl, String nickname, String sex, String city,
                      String country, String province, String unionid) {
        this.openid = openid;
        this.headimgurl = headimgurl;
        this.nickname = nickname;
        this.sex = sex;
        this.city = city;
        this.country = country;
        this.province = province;
        this.unionid = unionid;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
