/*
 * Receives the express company code and tracking number from the logistics dialog and sends a
 * ship-order request for this order's shop and order ids, with a DeliverCallback reporting the
 * outcome.
 */
package com.velbelix.agricul.fragment;

import android.text.TextUtils;

import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.bean.normal.ShopkeeperOrderDetail;
import com.velbelix.agricul.view.LogisticsDialog;

class LogisticsInputListener implements LogisticsDialog.LogisticsCallback {

    final ShopkeeperOrderFragment fragment;
    final ShopkeeperOrderDetail detail;

    LogisticsInputListener(ShopkeeperOrderFragment fragment, ShopkeeperOrderDetail detail) {
        this.fragment = fragment;
        this.detail = detail;
    }

    @Override
    public void onConfirm(String expressCode, String expressNumber) {

        // Without a shop id or an order id, nothing is sent and the user gets no feedback.
        if (TextUtils.isEmpty(fragment.shopId) || TextUtils.isEmpty(detail.getOrderId())) {
            return;
        }
        ApiService.shipOrder(fragment.shopId, detail.getOrderId(), expressCode, expressNumber, new DeliverCallback(this));
    }
}
