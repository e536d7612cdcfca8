/*
 * One banner entry: its id, title, content, image address and a type string, all nullable.
 */
package com.evlavik.model.response.banners;

import java.io.Serializable;

/**
 * Banner列表返回的数据对象
 */
public class BannersListResponseParam implements Serializable {
    private static final long serialVersionUID = 6215452641708908046L;

    private String bannerId;
    private String title;
    private String content;
    /**
     * The image location is kept as a plain string, with no format check.
     */
    private String imgurl;
    /**
     * Held as free text and given no meaning by the bean; the code that reads it decides what each
     * value does.
     */
    private String type;

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
