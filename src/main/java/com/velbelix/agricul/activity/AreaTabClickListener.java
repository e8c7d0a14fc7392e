/*
 * Posts message 2 to the location fragment's handler after a 500 ms delay whenever the area tab is
 * clicked.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class AreaTabClickListener implements View.OnClickListener {
    private final LocationBaseFragment fragment;

    AreaTabClickListener(LocationBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendMessageDelayed(fragment.getHandler(), 2, 500L);
    }
}
