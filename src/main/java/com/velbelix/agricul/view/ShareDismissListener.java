/*
 * Popup dismiss handler for ShareDialog.
 */
package com.velbelix.agricul.view;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ShareDismissListener implements PopupWindow.OnDismissListener {
    final ShareDialog shareDialog;

    ShareDismissListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public void onDismiss() {
        // Restores the activity window to full opacity, undoing the 0.7 dim that showShare
        // applies; the activity is fetched when the popup closes.
        WindowManager.LayoutParams lp = ShareDialog.getActivity().getWindow().getAttributes();
        lp.alpha = 1.0F;
        ShareDialog.getActivity().getWindow().setAttributes(lp);
    }
}
