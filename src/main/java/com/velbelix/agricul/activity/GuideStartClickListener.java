/*
 * Ends the guide by starting WelcomeActivity, storing false under the "first" preference key, and
 * finishing the guide activity.
 */
package com.velbelix.agricul.activity;

import android.content.Intent;
import android.view.View;

import com.velbelix.agricul.cache.SharedPrefs;

class GuideStartClickListener implements View.OnClickListener {

    final GuideActivity activity;

    GuideStartClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity,WelcomeActivity.class));
        SharedPrefs.putBoolean("first", false);
        activity.finish();
    }
}
