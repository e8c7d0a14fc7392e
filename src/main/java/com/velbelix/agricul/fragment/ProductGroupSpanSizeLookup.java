/*
 * Sizes grid cells for the group list: positions 0 and 1, the footer and group items of view type
 * 1 span two columns, and others span one. Group indices are offset by two.
 */
package com.velbelix.agricul.fragment;

import android.support.v7.widget.GridLayoutManager;

class ProductGroupSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final ProductGroupCallback parent;

     ProductGroupSpanSizeLookup(ProductGroupCallback productGroupCallback) {
        this.parent = productGroupCallback;
    }

    @Override
    public int getSpanSize(int position) {
        return position == 0 || position == 1 || parent.fragment.wrapAdapter.isFooterPosition(position) || parent.fragment.groupAdapter.getItemViewType(position - 2) == 1 ? 2 : 1;
    }
}
