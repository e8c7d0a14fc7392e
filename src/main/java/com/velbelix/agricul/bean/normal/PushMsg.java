/*
 * Describes one pushed message: its ids, type, user, content, notification title and text, and
 * time. It is Serializable. id, content, the notification title and text, and time have setters,
 * while msgid, msgType and userid are only read here.
 */
package com.velbelix.agricul.bean.normal;

import java.io.Serializable;

/**
 * A pushed message.
 */
public class PushMsg implements Serializable {
    private String id;
    private String msgid;
    private String msgType;
    private String userid;
    private String content;
    /**
     * The notification title and message are kept apart from content, so each can be set on its
     * own.
     */
    private String notifyTitle;
    private String notifyMsg;
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getUserid() {
        return userid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNotifyTitle() {
        return notifyTitle;
    }

    public void setNotifyTitle(String notifyTitle) {
        this.notifyTitle = notifyTitle;
    }

    public String getNotifyMsg() {
        return notifyMsg;
    }

    public void setNotifyMsg(String notifyMsg) {
        this.notifyMsg = notifyMsg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
