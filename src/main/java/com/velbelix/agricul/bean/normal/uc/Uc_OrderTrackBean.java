/*
 * Plain holder of one parcel's tracking data: five string fields readable only through getters,
 * plus a list of Uc_LogtrackItemBean entries that is the only field with a setter.
 */
package com.velbelix.agricul.bean.normal.uc;

import java.util.List;

/**
 * The tracking of an order's parcel.
 */
public class Uc_OrderTrackBean {
    private String logId;
    private String expNum;
    private String status;
    private String log;
    private String logDate;
    /**
     * Null until set; getLogtracklist hands back this same list object, so changes made through
     * the getter reach the bean.
     */
    private List<Uc_LogtrackItemBean> logtracklist;

    public String getLogId() {
        return logId;
    }

    public String getExpNum() {
        return expNum;
    }

    public String getStatus() {
        return status;
    }

    public String getLog() {
        return log;
    }

    public String getLogDate() {
        return logDate;
    }

    public List<Uc_LogtrackItemBean> getLogtracklist() {
        return logtracklist;
    }

    public void setLogtracklist(List<Uc_LogtrackItemBean> logtracklist) {
        this.logtracklist = logtracklist;
    }
}
