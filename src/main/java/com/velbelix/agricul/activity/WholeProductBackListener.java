/*
 * Click handler that closes the WholeProductActivity it was built with by calling finish.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class WholeProductBackListener implements View.OnClickListener {

    final WholeProductActivity activity;

    WholeProductBackListener(final WholeProductActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
