/*
 * Holds one comment on a good: its text, star rating, the commenter's phone, the spec bought, when
 * it was written and an images link. No method in this class assigns its fields; they are only
 * read here.
 */
package com.velbelix.agricul.bean.normal;

/**
 * A comment on a good.
 */
public class GoodComment {
    private String id;
    private String content;
    private int starnumValue;
    private String createUserPhone;
    private String goodsSpecName;
    private String createTime;
    private String imagesUrl;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getStarnumValue() {
        return starnumValue;
    }

    public String getCreateUserPhone() {
        return createUserPhone;
    }

    public String getGoodsSpecName() {
        return goodsSpecName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImagesUrl() {
        return imagesUrl;
    }
}
