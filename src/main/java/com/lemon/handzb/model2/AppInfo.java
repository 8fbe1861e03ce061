package com.lemon.handzb.model2;

/**
 * One uploaded screenshot of a task: the shot's code and the uploaded image's code.
 */
public class AppInfo {

    private String code;

    private String image;

    public AppInfo(String code, String image) {
        this.code = code;
        this.image = image;
    }

    public String getCode() {
        return code;
    }

    public String getImage() {
        return image;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
