/*
 * Pairs one parent CategoryChild with the list of CategoryChild entries under it; both are null
 * until set, and the list is returned by reference.
 */
package com.velbelix.agricul.bean.normal;

import java.io.Serializable;
import java.util.List;

public class CategoryGroup implements Serializable {
    private CategoryChild cate;
    private List<CategoryChild> subcate;

    public CategoryChild getCate() {
        return cate;
    }

    public void setCate(CategoryChild cate) {
        this.cate = cate;
    }

    public List<CategoryChild> getSubcate() {
        return subcate;
    }

    public void setSubcate(List<CategoryChild> subcate) {
        this.subcate = subcate;
    }
}
