/*
 * Moves the guide's pager to item index 1 when the attached view is tapped.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class GuideGoToPageOneClickListener implements View.OnClickListener {

    final GuideActivity activity;

    GuideGoToPageOneClickListener(GuideActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pager.setCurrentItem(1);
    }
}
