/*
 * Click listener for the coupon screen whose onClick does nothing, so a click with it attached has
 * no effect.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;

class MyCouponClickListener implements View.OnClickListener {

    final Uc_MyCouponActivity activity;

    MyCouponClickListener(Uc_MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
