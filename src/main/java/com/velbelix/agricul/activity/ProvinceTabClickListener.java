/*
 * Posts message 0 to the location fragment's handler after a 500 ms delay whenever the province
 * tab is clicked.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class ProvinceTabClickListener implements View.OnClickListener {
    private final LocationBaseFragment fragment;

    ProvinceTabClickListener(LocationBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendMessageDelayed(fragment.getHandler(), 0, 500L);
    }
}
