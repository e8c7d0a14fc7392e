package com.velbelix.agricul.bean.dbbean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.util.Date;

/**
 * A kept reply (ResponseCache): the body of the reply to a request, keyed by the request, and
 * when it was kept.
 */
@Table(name = "ResponBean")
public class ResponBean {

    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "url")
    private String url;

    @Column(name = "responstr")
    private String responstr;

    @Column(name = "time")
    private Date time;

    @Column(name = "date")
    private java.sql.Date date;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getResponstr() {
        return responstr;
    }

    public void setResponstr(String responstr) {
        this.responstr = responstr;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public java.sql.Date getDate() {
        return date;
    }

    public void setDate(java.sql.Date date) {
        this.date = date;
    }
}
