/*
 * Backs a sectioned list in which position 0 is a header and positions from 1 map onto the stored
 * items. A category is built from a Banner, a Store or a type value T; only the chosen one is set,
 * and the other two stay null. maxItemDisplay caps how many items are counted.
 */
package com.velbelix.agricul.bean.normal;

import java.util.ArrayList;
import java.util.List;

public class Category<T> {

    private List<T> mItemList;
    private Banner banner;
    private Store mSeller;
    private T obj;
    /**
     * Any negative value turns the cap off. The T constructor leaves it at -1.
     */
    private int maxItemDisplay = -1;

    public Category(Banner banner, int maxItemDisplay) {
        this.mItemList = new ArrayList<>();
        this.banner = banner;
        this.maxItemDisplay = maxItemDisplay;
    }

    public Category(Store seller, int maxItemDisplay) {
        this.mItemList = new ArrayList<>();
        mSeller = seller;
        this.maxItemDisplay = maxItemDisplay;
    }

    public Category(T id) {
        this.mItemList = new ArrayList<>();
        this.obj = id;
    }

    public T getType() {
        return obj;
    }

    public Banner getBanner() {
        return banner;
    }

    public Store getSeller() {
        return mSeller;
    }

    public List<T> getItemLists() {
        return mItemList;
    }

    public void setItemLists(List<T> list) {
        mItemList = list;
    }

    public void addItem(T item) {
        mItemList.add(item);
    }

    // position 0 is the header, items start at 1
    public T getItem(int position) {
        // Only the header position is checked. A position past the end of the list throws
        // IndexOutOfBoundsException from the list.
        if (position == 0)
            return null;
        return mItemList.get(position - 1);
    }

    public int getCategoryItemCount() {
        return mItemList.size();
    }

    /**
     * Counts the header plus the items, capped. With a cap of 4, 10 items give 4 + 1 = 5 and 2
     * items give 2 + 1 = 3, while an empty list gives 1.
     */
    public int getItemCount() {
        if (maxItemDisplay >= 0 && mItemList.size() >= maxItemDisplay)
            return maxItemDisplay + 1;
        return mItemList.size() + 1;
    }

    public int getMaxItemDisplay() {
        return maxItemDisplay;
    }

    public void setMaxItemDisplay(int maxItemDisplay) {
        this.maxItemDisplay = maxItemDisplay;
    }
}
