/*
 * On success, passes the string returned by the server to the Navigator's checkPaymentCode; errors
 * are left to the base callback.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.cache.Navigator;

class OrderActionCallback extends ResponseCallback<String> {

    final Uc_OrderDtlActivity activity;

    OrderActionCallback(Uc_OrderDtlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, String msg) {
        Navigator.getInstance().checkPaymentCode(data);
    }
}
