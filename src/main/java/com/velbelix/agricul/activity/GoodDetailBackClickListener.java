/*
 * Finishes the product detail activity when its back control is tapped.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class GoodDetailBackClickListener implements View.OnClickListener {

    final GoodDetailActivity activity;

    GoodDetailBackClickListener(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
