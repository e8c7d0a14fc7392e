package com.velbelix.agricul.fragment;

import android.support.v7.widget.y;

class HomeGridSpanSizeLookup extends y.c {

    final OtherHomeFragment fragment;

    HomeGridSpanSizeLookup(OtherHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int a(int position) {
        return position == 0 || position == 1 || fragment.wrapAdapter.isFooterPosition(position) ? 2 : 1;
    }
}
