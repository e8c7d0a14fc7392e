package com.velbelix.agricul.fragment;

import android.support.v7.widget.y;

class HomeSpanSizeLookup extends y.c {

    final OtherHomeFragment fragment;

    HomeSpanSizeLookup(OtherHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int a(int position) {
        return position == 0 || position == 1 || fragment.wrapAdapter.isFooterPosition(position) || fragment.groupAdapter.getItemViewType(position - 2) == 1 ? 2 : 1;
    }
}
