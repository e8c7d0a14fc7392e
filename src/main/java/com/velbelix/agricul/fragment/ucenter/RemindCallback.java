/*
 * Hands the string from the order pay-code request straight to the navigator's payment-code check,
 * unchanged; only success is handled here.
 */
package com.velbelix.agricul.fragment.ucenter;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.cache.Navigator;

class RemindCallback extends ResponseCallback<String>{

    final Uc_MyOrderFragment fragment;

    RemindCallback(Uc_MyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result, String module) {
        Navigator.getInstance().checkPaymentCode(result);
    }
}
