/*
 * Mutable holder for one share request (type, title, description, link, image reference and a
 * force flag), read by ShareHelper to fill platform parameters or WeChat intents.
 */
package com.lemon.handzb.sharesdk.model;

public class ShareModel {

    /**
     * Defaults to false with the no-arg and five-argument constructors; when true, ShareHelper
     * leaves the image out of WeChat chat shares.
     */
    private boolean isForce;

    public int getType() {
        return type;
    }

    /**
     * ShareHelper tests only for the value 2, to decide whether a WeChat chat share carries the
     * image.
     */
    private int type;
    private String title;
    private String desc;
    private String link;
    private String imgUrl;
    public ShareModel() {
    }

    public ShareModel(int type, String title, String desc, String link, String imgUrl) {
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.link = link;
        this.imgUrl = imgUrl;
    }

    public ShareModel(int type, String title, String desc, String link, String imgUrl, boolean force) {
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.link = link;
        this.imgUrl = imgUrl;
        this.isForce = force;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * null is turned into "" so callers can call startsWith directly; the other String getters may
     * still return null.
     */
    public String getImgUrl() {
        return imgUrl!=null?imgUrl:"";
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public boolean isForce() {
        return isForce;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setForce(boolean force) {
        isForce = force;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
