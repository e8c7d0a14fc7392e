/*
 * Describes one delivery address of the user: contact name and phone, address text, a default flag
 * and a StreetBean holding four levels of area. Each level is an Area with an id and a name, and
 * all three classes are Serializable with fields only read here.
 */
package com.velbelix.agricul.bean.normal.uc;

import java.io.Serializable;

/**
 * A delivery address of the user.
 */
public class Uc_AdrListItemBean implements Serializable {
    private String id;
    private String contactName;
    private String contactPhone;
    private String address;
    /**
     * isDefault is an int rather than a boolean, and this class puts no range on it.
     */
    private int isDefault;
    private StreetBean street;

    public String getId() {
        return id;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getAddress() {
        return address;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public StreetBean getStreet() {
        return street;
    }

    public static class StreetBean implements Serializable {
        private Area province;
        private Area city;
        private Area county;
        /**
         * The street level is an Area like the others, not a nested StreetBean.
         */
        private Area street;

        public Area getProvince() {
            return province;
        }

        public Area getCity() {
            return city;
        }

        public Area getCounty() {
            return county;
        }

        public Area getStreet() {
            return street;
        }
    }

    public static class Area implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
