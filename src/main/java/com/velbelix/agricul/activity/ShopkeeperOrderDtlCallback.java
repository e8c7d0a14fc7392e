/*
 * When a goods entry in the order detail is clicked, opens the goods detail page for the id the
 * adapter passes to onSpecificationSelected.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.adapter.ucenter.OrderGoodsAdapter;
import com.velbelix.agricul.cache.Navigator;

class ShopkeeperOrderDtlCallback implements OrderGoodsAdapter.OnGoodsClickListener {

    final ShopkeeperOrderDtlActivity activity;

    ShopkeeperOrderDtlCallback(final ShopkeeperOrderDtlActivity a) {
        activity = a;
    }

    @Override
    public void onSpecificationSelected(String id) {
        Navigator.getInstance().openGoodDetail(id);
    }
}
