/*
 * Holds sharing data: description and share-text arrays, a share logo and URL, a head string, a
 * user int, and a count and money amount for each of two fan groups, fans1 and fans2.
 * getTotalMoney adds the two amounts, and every other accessor passes its field straight through.
 */
package com.lemon.handzb.model2;

public class ShareInfo {


    /**
     * The array is stored and returned as the same reference, so a caller that changes its
     * elements also changes this object.
     */
    private String[] desc;
    private int fans1count;
    private float fans1money;
    private int fans2count;
    private float fans2money;
    private String head;
    /**
     * Same as desc: the setter keeps the given array and the getter hands it back without copying.
     */
    private String[] sharedesc;
    private String sharelogo;
    private String shareurl;
    private int user;

    public String[] getDesc() {
        return desc;
    }

    public int getFans1count() {
        return fans1count;
    }

    public float getFans1money() {
        return fans1money;
    }

    public int getFans2count() {
        return fans2count;
    }

    public float getFans2money() {
        return fans2money;
    }

    public String getHead() {
        return head;
    }

    public String[] getSharedesc() {
        return sharedesc;
    }

    public String getSharelogo() {
        return sharelogo;
    }

    public String getShareurl() {
        return shareurl;
    }

    /**
     * Adds the two float amounts, so 1.25 plus 0.5 gives 1.75; float addition can round, and 0.1
     * plus 0.2 does not print as 0.3.
     */
    public float getTotalMoney() {
        return fans1money + fans2money;
    }

    public int getUser() {
        return user;
    }

    public void setDesc(String[] desc) {
        this.desc = desc;
    }

    public void setFans1count(int fans1count) {
        this.fans1count = fans1count;
    }

    public void setFans1money(float fans1money) {
        this.fans1money = fans1money;
    }

    public void setFans2count(int fans2count) {
        this.fans2count = fans2count;
    }

    public void setFans2money(float fans2money) {
        this.fans2money = fans2money;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setSharedesc(String[] sharedesc) {
        this.sharedesc = sharedesc;
    }

    public void setSharelogo(String sharelogo) {
        this.sharelogo = sharelogo;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public void setUser(int user) {
        this.user = user;
    }
}
