/*
 * Replacement for the pull-to-refresh library (see PullToRefreshBase): a pull-to-refresh
 * ListView.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        // as in the library, the pull header is the list's first row: item positions count from 1
        listView.addHeaderView(new android.view.View(context), null, false);
        return listView;
    }
}
