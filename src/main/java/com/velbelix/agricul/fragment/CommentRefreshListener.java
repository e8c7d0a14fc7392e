/*
 * Maps the comment list's pull gestures. Pulling down calls resetAndLoad; pulling up calls load,
 * which CommentListCallback appends to the list while keyword is set.
 */
package com.velbelix.agricul.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommentRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final CommentFragment fragment;

    CommentRefreshListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> view) {
        fragment.resetAndLoad();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> view) {
        fragment.load();
    }
}
