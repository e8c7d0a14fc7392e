/*
 * Click handler that closes the CategoryActivity it was built with by calling finish.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class CategoryBackClickListener implements View.OnClickListener {

    final CategoryActivity activity;

    CategoryBackClickListener(final CategoryActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
