/*
 * Click handler that closes the UploadProductActivity it was built with by calling finish.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class UploadBackListener implements View.OnClickListener {

    final UploadProductActivity activity;

    UploadBackListener(final UploadProductActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
