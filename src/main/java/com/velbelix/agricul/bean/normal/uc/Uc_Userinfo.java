/*
 * Read-only holder of a user's profile values, all kept as strings, the logo included as a URL
 * string; no method of this class writes a field.
 */
package com.velbelix.agricul.bean.normal.uc;

/**
 * The user's profile.
 */
public class Uc_Userinfo {
    private String phoneNumber;
    private String networkName;
    private String gender;
    private String areaName;
    private String logoUrl;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getGender() {
        return gender;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
