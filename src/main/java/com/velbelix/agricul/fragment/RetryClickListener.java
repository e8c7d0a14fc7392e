/*
 * Retry action for the network error footer set by GroupLoadMoreCallback; a tap calls loadMore on
 * that callback's fragment.
 */
package com.velbelix.agricul.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final GroupLoadMoreCallback parent;

    RetryClickListener(GroupLoadMoreCallback groupLoadMoreCallback) {
        this.parent = groupLoadMoreCallback;
    }

    @Override
    public void onClick(View view) {
        parent.fragment.loadMore();
    }
}
