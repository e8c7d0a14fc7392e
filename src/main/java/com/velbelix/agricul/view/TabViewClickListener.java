/*
 * Click handler that closes the ExpandTabView's popup through dismissPopup, whatever view was
 * clicked.
 */
package com.velbelix.agricul.view;

import android.view.View;

class TabViewClickListener implements View.OnClickListener {
    final ExpandTabView tabView;

    TabViewClickListener(ExpandTabView paramExpandTabView) {
        this.tabView = paramExpandTabView;
    }

    @Override
    public void onClick(View paramView) {
        this.tabView.dismissPopup();
    }
}
