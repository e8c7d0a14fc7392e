/*
 * Moves the guide pager one page past the position this listener was built with; for example,
 * position 0 selects page 1.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class NextPageClickListener implements View.OnClickListener {
    final OtherGuideActivity activity;
    final int position;

    NextPageClickListener(OtherGuideActivity outer, int i) {
        activity = outer;
        position = i;
    }

    @Override
    public void onClick(View v) {
        activity.guidePager.setCurrentItem(position + 1);
    }
}
