/*
 * Closes the message detail screen when its back button is clicked.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class MessageDetailBackClickListener implements View.OnClickListener {
    private final MessageDetailActivity activity;

    MessageDetailBackClickListener(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
