/*
 * Positions 0 and 1, the footer and any group item of view type 1 span two columns; all other
 * positions span one.
 */
package com.velbelix.agricul.fragment;

import android.support.v7.widget.GridLayoutManager;

class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final OtherHomeFragment fragment;

    HomeSpanSizeLookup(OtherHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // Adapter positions run two ahead of the group adapter, so position 2 maps to group item
        // 0.
        return position == 0 || position == 1 || fragment.wrapAdapter.isFooterPosition(position) || fragment.groupAdapter.getItemViewType(position - 2) == 1 ? 2 : 1;
    }
}
