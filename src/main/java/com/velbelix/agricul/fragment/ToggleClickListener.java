/*
 * Opens the user's order list with arguments 0, 0 when SessionState.LoginChecker reports a
 * logged-in user; otherwise opens the login screen.
 */
package com.velbelix.agricul.fragment;

import android.view.View;

import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.photo.SessionState;

class ToggleClickListener implements View.OnClickListener {

    final OtherHomeFragment fragment;

    ToggleClickListener(OtherHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (SessionState.LoginChecker.isLoggedIn()) {
            Navigator.getInstance().openMyOrders(0, 0);
        } else {
            Navigator.getInstance().openLogin();
        }
    }

}
