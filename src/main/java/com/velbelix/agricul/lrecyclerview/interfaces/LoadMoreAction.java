package com.velbelix.agricul.lrecyclerview.interfaces;

/**
 * An action run on the list's behalf.
 */
public interface LoadMoreAction {
    void onAction();
}
