/*
 * Shows a loaded order on the order detail screen: it stores the order on the activity, gives the
 * goods list to the product adapter and redraws the view.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.Uc_OrderDetailBean;

class OrderDetailCallback extends ResponseCallback<Uc_OrderDetailBean> {

    final ShopkeeperOrderDtlActivity activity;

    OrderDetailCallback(final ShopkeeperOrderDtlActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(Uc_OrderDetailBean result, String msg) {
        activity.orderDetail = result;

        if (result.getOrderGoodsList() != null) {
            // At most two goods are shown. A list of 5 is cut with subList(0, 2), while a list of
            // 2 or fewer is passed whole; subList is a view backed by the order's own list.
            activity.productAdapter.setItems(result.getOrderGoodsList().size() > 2 ? result.getOrderGoodsList().subList(0, 2) : result.getOrderGoodsList());
            activity.productAdapter.notifyDataSetChanged();
            activity.productAdapter.setPriceType(activity.orderDetail.getActivityType());
        }
        // refreshView runs even when the goods list is null, so the rest of the order still
        // displays.
        activity.refreshView();

        activity.scrollView.scrollTo(10, 10);
        activity.scrollView.smoothScrollTo(0, 20);
    }
}
