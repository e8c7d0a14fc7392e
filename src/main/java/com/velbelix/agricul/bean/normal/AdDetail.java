package com.velbelix.agricul.bean.normal;

/**
 * An ad of the home page: its kind, image, link and alt text (a Gson target, field names are the server's keys).
 */
public class AdDetail {
    private int adtype;
    private String image;
    private String link;
    private String alt;

    public int getAdtype() {
        return adtype;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getAlt() {
        return alt;
    }
}
