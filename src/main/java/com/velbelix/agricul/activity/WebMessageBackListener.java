/*
 * Click handler that closes the WebMessageActivity it was built with by calling finish.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class WebMessageBackListener implements View.OnClickListener {

    final WebMessageActivity activity;

    WebMessageBackListener(final WebMessageActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
