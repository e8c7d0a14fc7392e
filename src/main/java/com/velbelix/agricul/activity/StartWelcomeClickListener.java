/*
 * Ends the guide: it opens WelcomeActivity, stores false under the "first" preference key, and
 * then finishes OtherGuideActivity so the guide leaves the back stack.
 */
package com.velbelix.agricul.activity;

import android.content.Intent;
import android.view.View;

import com.velbelix.agricul.cache.SharedPrefs;

class StartWelcomeClickListener implements View.OnClickListener {
    final OtherGuideActivity activity;

    StartWelcomeClickListener(OtherGuideActivity outer) {
        activity = outer;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, WelcomeActivity.class));
        SharedPrefs.putBoolean("first", false);
        activity.finish();
    }
}
