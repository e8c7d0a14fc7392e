/*
 * Posts message 1 to the location fragment's handler after a 500 ms delay whenever the city tab is
 * clicked.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class CityTabClickListener implements View.OnClickListener {
    private final LocationBaseFragment fragment;

    CityTabClickListener(LocationBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendMessageDelayed(fragment.getHandler(), 1, 500L);
    }
}
