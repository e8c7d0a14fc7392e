package com.velbelix.agricul.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommentRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final CommentFragment fragment;

    CommentRefreshListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(PullToRefreshBase<ListView> view) {
        fragment.resetAndLoad();
    }

    @Override
    public void b(PullToRefreshBase<ListView> view) {
        fragment.load();
    }
}
