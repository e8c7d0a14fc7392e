/*
 * Click handler that opens the whole product screen through the Navigator singleton, whichever
 * view was clicked.
 */
package com.velbelix.agricul.fragment;

import android.view.View;

import com.velbelix.agricul.cache.Navigator;

class ShopCartClickListener implements View.OnClickListener {

    final OtherHomeFragment fragment;

    ShopCartClickListener(OtherHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Navigator.getInstance().openWholeProduct();
    }

}
