/*
 * Describes one message to the user, with its ids, title, summary, content, link, raw and
 * formatted creation times, and a read flag. All fields are only read here except readed, which
 * callers can set.
 */
package com.velbelix.agricul.bean.normal;

import java.io.Serializable;

/**
 * A message to the user.
 */
public class MessageDetail implements Serializable {
    private String id;
    private String messageid;
    private String title;
    private String summary;
    private String content;
    private String link;
    private String createTime;
    private String createTimeFmt;
    /**
     * readed is kept as an int, not a boolean, and this class puts no range on it.
     */
    private int readed;

    public String getId() {
        return id;
    }

    public String getMessageid() {
        return messageid;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateTimeFmt() {
        return createTimeFmt;
    }

    public int getReaded() {
        return readed;
    }

    public void setReaded(int readed) {
        this.readed = readed;
    }
}
