/*
 * A third-level category with an id, a name, a logo and its parent's code as read from data; the
 * parent group object is linked separately through setParent.
 */
package com.velbelix.agricul.bean.normal;

/**
 * A third-level category, shown under its parent group.
 */
public class CategoryChild {
    private String id;
    private String name;
    private String logoImg;
    private long parentCodeValue;
    /**
     * Transient, so Gson and Java serialization skip it; it stays null until setParent runs.
     */
    private transient CategoryGroup parent;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public long getParentCodeValue() {
        return parentCodeValue;
    }

    public CategoryGroup getParent() {
        return parent;
    }

    public void setParent(CategoryGroup parent) {
        this.parent = parent;
    }
}
