/*
 * Hands the string returned by a successful order goods request to Navigator.checkPaymentCode;
 * nothing else is done with it.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.cache.Navigator;

class OrderGoodsCallback extends ResponseCallback<String> {

    final ShopkeeperOrderDtlActivity activity;

    OrderGoodsCallback(final ShopkeeperOrderDtlActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(String result, String msg) {
        Navigator.getInstance().checkPaymentCode(result);
    }
}
