package com.velbelix.agricul.view;

/**
 * A pull-to-refresh view whose running refresh can be released from outside (RefreshTask).
 */
interface PullRefreshHost {
    boolean canRefresh();

    void refresh();
}
