/*
 * Row click handler that opens the order detail screen through Navigator, using the adapter's
 * shopId and the id of the order at the bound position.
 */
package com.velbelix.agricul.adapter;

import android.view.View;

import com.velbelix.agricul.bean.normal.ShopkeeperOrderDetail;
import com.velbelix.agricul.cache.Navigator;

class OrderDetailClickListener implements View.OnClickListener {
    final ShopkeeperOrderAdapter adapter;
    final int position;

    OrderDetailClickListener(ShopkeeperOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ShopkeeperOrderDetail orderDetail = adapter.items.get(position);
        // shopId is read at click time rather than bind time, so it must be set on the adapter
        // before rows are tapped.
        Navigator.getInstance().openShopkeeperOrderDetail(adapter.shopId, orderDetail.getOrderId());
    }
}
