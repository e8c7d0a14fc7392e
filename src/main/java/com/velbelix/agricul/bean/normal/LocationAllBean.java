/*
 * Groups four LocationDetail levels: province, city, county and street. Each is set on its own and
 * starts null, and nothing checks that the levels belong together, so callers should null-check
 * each one before use.
 */
package com.velbelix.agricul.bean.normal;

public class LocationAllBean {
    private LocationDetail province;
    private LocationDetail county;
    private LocationDetail street;
    private LocationDetail city;

    public LocationDetail getCity() {
        return city;
    }

    public void setCity(LocationDetail city) {
        this.city = city;
    }

    public LocationDetail getCounty() {
        return county;
    }

    public void setCounty(LocationDetail county) {
        this.county = county;
    }

    public LocationDetail getProvince() {
        return province;
    }

    public void setProvince(LocationDetail province) {
        this.province = province;
    }

    public LocationDetail getStreet() {
        return street;
    }

    public void setStreet(LocationDetail street) {
        this.street = street;
    }
}
