/*
 * Posts message 3 to the location fragment's handler after a 500 ms delay whenever the street tab
 * is clicked.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class StreetTabClickListener implements View.OnClickListener {
    private final LocationBaseFragment fragment;

    StreetTabClickListener(LocationBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendMessageDelayed(fragment.getHandler(), 3, 500L);
    }
}
