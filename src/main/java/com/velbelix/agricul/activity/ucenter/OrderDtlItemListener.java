/*
 * Opens the product detail page when a goods item in the order detail is tapped, using the
 * specification id the adapter reports for that item.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.adapter.ucenter.OrderGoodsAdapter;
import com.velbelix.agricul.cache.Navigator;

class OrderDtlItemListener implements OrderGoodsAdapter.OnGoodsClickListener {

    final Uc_OrderDtlActivity activity;

    OrderDtlItemListener(Uc_OrderDtlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSpecificationSelected(String specificationId) {
        Navigator.getInstance().openGoodDetail(specificationId);
    }
}
