/*
 * Click handler that closes the UpdateMemberStationActivity it was built with by calling finish.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final UpdateMemberStationActivity activity;

    CloseClickListener(final UpdateMemberStationActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
