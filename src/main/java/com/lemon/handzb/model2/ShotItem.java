package com.lemon.handzb.model2;

/**
 * One screenshot a task asks for: its code, title and sample image; shotPath is the local file picked for it.
 */
public class ShotItem {

    private String code;

    private String title;

    private String img;

    private String shotPath;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getShotPath() {
        return shotPath;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setShotPath(String shotPath) {
        this.shotPath = shotPath;
    }
}
