package com.velbelix.agricul.activity;

import android.view.View;

import com.velbelix.agricul.utils.DisplayUtils;

class GoodDetailScrollListener implements com.handmark.pulltorefresh.library.q.b {

    final GoodDetailActivity activity;

    GoodDetailScrollListener(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int scrollY) {

        // The back control appears only past one and a half screen heights, e.g. beyond 2880 px on
        // a 1920 px screen.
        if (scrollY > (1.5 * DisplayUtils.getScreenHeight(activity.context))) {
            activity.displayBack.setVisibility(View.VISIBLE);
        } else {
            activity.displayBack.setVisibility(View.INVISIBLE);
        }
    }
}
