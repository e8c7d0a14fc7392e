/*
 * Receives the account order for OrderSubmitActivity, stores it in the activity's accountOrder
 * field, and then calls the activity's hide method.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.bean.normal.AccountOrder;
import com.velbelix.agricul.api.ResponseCallback;

class AccountOrderCallback extends ResponseCallback<AccountOrder> {
    final OrderSubmitActivity activity;

    AccountOrderCallback(OrderSubmitActivity outer) {
        activity = outer;
    }

    @Override
    public void onSuccess(AccountOrder accountOrder, String s) {
        activity.accountOrder = accountOrder;
        activity.hide();
    }
}
