/*
 * Back-button click that closes ShopkeeperManagerActivity and does nothing else.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class ShopkeeperBackClickListener implements View.OnClickListener {
    final ShopkeeperManagerActivity activity;

    ShopkeeperBackClickListener(ShopkeeperManagerActivity outer) {
        activity = outer;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
