/*
 * A comment on an ordered good: star count, mark, text and image addresses, all kept as strings;
 * with no setters, only reflection fills them.
 */
package com.velbelix.agricul.bean.normal;

import java.io.Serializable;

/**
 * The user's comment on an ordered good.
 */
public class CommentDetailBean implements Serializable {
    private String starnum;
    private String mark;
    private String content;
    private String imagesUrl;

    public String getStarnum() {
        return starnum;
    }

    public String getMark() {
        return mark;
    }

    public String getContent() {
        return content;
    }

    public String getImagesUrl() {
        return imagesUrl;
    }
}
