/*
 * Opens the user's orders when the home entry is clicked, or the login screen first if no one is
 * logged in.
 */
package com.velbelix.agricul.fragment;

import android.view.View;

import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.photo.SessionState;

class HomeFirstActionListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeFirstActionListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The login state is checked on every click, so a user who logs in later goes straight to
        // the orders.
        if (SessionState.LoginChecker.isLoggedIn()) {
            Navigator.getInstance().openMyOrders(0, 0);
        } else {
            Navigator.getInstance().openLogin();

        }
    }
}
