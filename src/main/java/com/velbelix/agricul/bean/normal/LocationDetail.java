package com.velbelix.agricul.bean.normal;

/**
 * A province, city, county or street: its name and id.
 */
public class LocationDetail {
    private String name;
    private String id;

    public LocationDetail(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
