/*
 * Describes one shop a user can pick, with its id, names, title, state, service type, and creation
 * and last-update times, all kept as strings. Its fields are only read here, and the class is
 * Serializable, as is each field type.
 */
package com.velbelix.agricul.bean.normal;

import java.io.Serializable;

/**
 * A shop (service station) a user can pick.
 */
public class LocationServer implements Serializable {
    private String id;
    private String shopName;
    private String nickName;
    private String title;
    private String state;
    private String serviceType;
    private String createTime;
    private String lastupdateTime;

    public String getId() {
        return id;
    }

    public String getShopName() {
        return shopName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTitle() {
        return title;
    }

    public String getState() {
        return state;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLastupdateTime() {
        return lastupdateTime;
    }
}
