/*
 * Dialog button listener that finishes the activity held by the PayHelper it was built with,
 * reading owner.activity only at click time.
 */
package com.velbelix.agricul.utils;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {

    private final PayHelper owner;

    FinishClickListener(PayHelper outerC) {
        owner = outerC;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
