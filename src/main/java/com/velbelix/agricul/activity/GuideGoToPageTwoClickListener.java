/*
 * Moves the guide's pager to item index 2 when the attached view is tapped.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class GuideGoToPageTwoClickListener implements View.OnClickListener {

    final GuideActivity activity;

    GuideGoToPageTwoClickListener(GuideActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pager.setCurrentItem(2);
    }
}
