/*
 * Holds what a share shows: title, text, link, image URL and an image link. Only imgLink has a
 * setter, so callers can replace it after the other values are filled.
 */
package com.velbelix.agricul.bean.normal;

/**
 * What a share shows: title, text, link and image.
 */
public class ShareBean {
    private String title;
    private String content;
    private String link;
    private String imgUrl;
    private String imgLink;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgLink() {
        return imgLink;
    }

    public void setImgLink(String imgLink) {
        this.imgLink = imgLink;
    }
}
