/*
 * A top-level category holding just an id and a name, with no setters, so only reflection fills
 * them.
 */
package com.velbelix.agricul.bean.normal;

/**
 * A top-level category.
 */
public class CategoryFirst {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
