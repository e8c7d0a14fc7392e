/*
 * Shows the back button once the grid has scrolled more than one and a half screen heights, and
 * hides it otherwise.
 */
package com.velbelix.agricul.activity;

import android.view.View;

import com.velbelix.agricul.utils.ScreenUtils;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

class UploadScrollListener implements PullToRefreshGridView.ScrollListener {

    final UploadProductActivity activity;

    UploadScrollListener(final UploadProductActivity a) {
        activity = a;
    }

    @Override
    public void onScrollChanged(int scrollY) {
        // Example: on a 1280 px tall screen the limit is 1920, so scrollY 2000 shows the button
        // and 1900 hides it; INVISIBLE keeps its layout space.
        if (scrollY > (ScreenUtils.getScreenHeight(activity.context) * 1.5)) {
            activity.backButton.setVisibility(View.VISIBLE);
        } else {
            activity.backButton.setVisibility(View.INVISIBLE);
        }
    }
}
