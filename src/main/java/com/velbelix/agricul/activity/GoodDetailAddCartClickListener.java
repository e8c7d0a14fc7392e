/*
 * When the cart control on a product's detail page is tapped, opens the main screen through
 * Navigator with tag 1.
 */
package com.velbelix.agricul.activity;

import android.view.View;

import com.velbelix.agricul.cache.Navigator;

class GoodDetailAddCartClickListener implements View.OnClickListener {

    final GoodDetailActivity activity;

    GoodDetailAddCartClickListener(GoodDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Navigator.getInstance().openMainWithTag(activity.context,1);
    }
}
