/*
 * Makes the first two adapter positions and the footer span two grid columns; every other position
 * takes one column.
 */
package com.velbelix.agricul.fragment;

import android.support.v7.widget.GridLayoutManager;

class HomeGridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final OtherHomeFragment fragment;

    HomeGridSpanSizeLookup(OtherHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        return position == 0 || position == 1 || fragment.wrapAdapter.isFooterPosition(position) ? 2 : 1;
    }
}
