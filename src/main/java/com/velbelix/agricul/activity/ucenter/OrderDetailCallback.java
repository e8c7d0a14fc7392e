/*
 * Loads an order detail reply into the detail screen. Errors are logged through the activity
 * before the base callback handles them. A reply is used only when both it and its goods list are
 * non-null; any other reply leaves the screen unchanged.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.bean.normal.Uc_OrderDetailBean;
import com.velbelix.agricul.api.ResponseCallback;

class OrderDetailCallback extends ResponseCallback<Uc_OrderDetailBean> {

    final Uc_OrderDtlActivity activity;

    OrderDetailCallback(Uc_OrderDtlActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(int errorNo, String errorMsg) {
        activity.logDebug(errorMsg);
        return super.onError(errorNo, errorMsg);
    }

    @Override
    public void onSuccess(Uc_OrderDetailBean data, String msg) {
        if (data != null && data.getOrderGoodsList() != null) {
            // Kept on the activity because ConfirmReceiptClickListener later reads the order id
            // from this field.
            activity.orderDetail = data;
            if (data.getOrderGoodsList() != null) {
                activity.productAdapter.setItems(data.getOrderGoodsList());
                activity.productAdapter.notifyDataSetChanged();
                activity.productAdapter.setPriceType(activity.orderDetail.getActivityType());
            }
            activity.fillOrderDetail();

            activity.scrollView.scrollTo(10, 10);
            activity.scrollView.smoothScrollTo(0, 20);
        }
    }
}
