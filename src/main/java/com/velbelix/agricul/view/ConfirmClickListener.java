/*
 * Confirm-button handler for ImageCodeDialog: once a captcha has loaded, it requires a selected
 * thumbnail, closes the dialog and reports the captcha key together with the key of the chosen
 * image.
 */
package com.velbelix.agricul.view;

import android.view.View;

import com.velbelix.agricul.R;
import com.velbelix.agricul.utils.AppUtils;

class ConfirmClickListener implements View.OnClickListener {
    final ImageCodeDialog owner;
    final ImageCodeDialog.CodeSelectListener listener;

    ConfirmClickListener(ImageCodeDialog paramImageCodeDialog, ImageCodeDialog.CodeSelectListener paramCodeSelectListener) {
        owner = paramImageCodeDialog;
        listener = paramCodeSelectListener;
    }

    @Override
    public void onClick(View paramView) {
        // Nothing happens until a listener was given and the captcha response has set authBean; a
        // selected position of -1 means no thumbnail is chosen, so a toast is shown and the dialog
        // stays open.
        if ((listener != null) && (owner.authBean != null))
            if (owner.adapter.getSelectedPosition() == -1)
                AppUtils.showShortToastRes(R.string.login_no_select);
            else {
                owner.dismiss();
                // The position indexes the keys of getImages() in iteration order, the same order
                // whose values ImageAuthCallback copied into the adapter; for example, position 2
                // picks the third key.
                String selectKey = (String) owner.authBean.getImages().keySet().toArray()[owner.adapter.getSelectedPosition()];
                listener.onSelect(owner.authBean.getKey(), selectKey);
            }
    }
}
