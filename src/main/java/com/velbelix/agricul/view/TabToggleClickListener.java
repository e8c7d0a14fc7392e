/*
 * Click handler for ExpandTabView's toggle buttons that keeps one tab active, records its index
 * and opens or closes the popup.
 */
package com.velbelix.agricul.view;

import android.view.View;
import android.widget.ToggleButton;

class TabToggleClickListener implements View.OnClickListener {
    final ExpandTabView tabView;

    TabToggleClickListener(ExpandTabView paramExpandTabView) {
        this.tabView = paramExpandTabView;
    }

    @Override
    public void onClick(View paramView) {
        ToggleButton localToggleButton = (ToggleButton) paramView;
        // Tapping a different toggle unchecks the one that was active before, so at most one tab
        // shows as checked.
        if ((this.tabView.toggleButton != null) && (this.tabView.toggleButton != localToggleButton))
            this.tabView.toggleButton.setChecked(false);
        this.tabView.toggleButton = localToggleButton;
        this.tabView.currentIndex = ((Integer) this.tabView.toggleButton.getTag()).intValue();
        this.tabView.togglePopup();
        // The tab listener hears only about clicks that leave the button checked.
        if ((this.tabView.tabClickListener != null) && (localToggleButton.isChecked()))
            this.tabView.tabClickListener.onTabClick(this.tabView.currentIndex);
    }
}
