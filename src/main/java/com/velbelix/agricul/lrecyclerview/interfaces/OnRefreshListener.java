package com.velbelix.agricul.lrecyclerview.interfaces;

/**
 * Told when the user pulls the list down past the refresh header.
 */
public interface OnRefreshListener {
    void onRefresh();
}
