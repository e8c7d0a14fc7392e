package com.velbelix.agricul.bean.normal;

/**
 * A brand to filter goods by.
 */
public class Brand {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
