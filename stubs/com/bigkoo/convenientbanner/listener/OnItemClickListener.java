/* Replacement for ConvenientBanner (com.bigkoo.convenientbanner, 2.0.x API): a page was clicked. */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
