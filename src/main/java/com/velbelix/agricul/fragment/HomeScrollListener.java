/*
 * Shows the home fragment's back button only after the user has scrolled past one and a half
 * screen heights; otherwise it stays invisible.
 */
package com.velbelix.agricul.fragment;

import android.view.View;

import com.velbelix.agricul.utils.ScreenUtils;

class HomeScrollListener implements com.handmark.pulltorefresh.library.PullToRefreshScrollView.ScrollListener {
    final HomeFragment fragment;

    HomeScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged(int scrollY) {
        // Example: on a 1920 px tall screen the button appears once scrollY exceeds 2880.
        if (scrollY > ScreenUtils.getScreenHeight(fragment.context) * 1.5) {
            fragment.backButton.setVisibility(View.VISIBLE);
        } else {
            fragment.backButton.setVisibility(View.INVISIBLE);
        }
    }
}
