package com.velbelix.agricul.lrecyclerview.interfaces;

/**
 * Told when the list is scrolled to its end and more rows may be loaded.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
