/*
 * A click opens the payment way screen for the activity's order type, passed as a string (type 2
 * becomes "2"), with an empty second argument.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;

import com.velbelix.agricul.cache.Navigator;

class MyOrderServiceClickListener implements View.OnClickListener {

    final Uc_MyOrderActivity activity;

    MyOrderServiceClickListener(Uc_MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.getInstance().openPaymentWay(String.valueOf(activity.orderType), "");
    }
}
