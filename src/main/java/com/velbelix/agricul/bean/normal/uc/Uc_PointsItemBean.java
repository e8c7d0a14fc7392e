/*
 * Read-only holder of one points change, with a title, the points as an int (0 when never filled)
 * and the date as text.
 */
package com.velbelix.agricul.bean.normal.uc;

/**
 * A change of the user's points.
 */
public class Uc_PointsItemBean {
    private String title;
    private int points;
    private String createdDate;

    public String getTitle() {
        return title;
    }

    public int getPoints() {
        return points;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
