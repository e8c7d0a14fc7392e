package com.velbelix.agricul.bean.normal.uc;

/**
 * A change of the user's points.
 */
public class Uc_PointsItemBean {
    private String createdDate;

    public String getCreatedDate() {
        return createdDate;
    }
}
