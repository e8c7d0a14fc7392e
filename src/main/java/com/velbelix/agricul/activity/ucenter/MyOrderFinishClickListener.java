/*
 * Click listener that closes the order list activity, which returns the user to the previous
 * screen in the back stack.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;

class MyOrderFinishClickListener implements View.OnClickListener {

    final Uc_MyOrderActivity activity;

    MyOrderFinishClickListener(Uc_MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
