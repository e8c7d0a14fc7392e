/*
 * Reads the stored user through the fragment's context on every click, so a change in the user
 * record takes effect on the next tap.
 */
package com.velbelix.agricul.fragment;

import android.view.View;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.dbbean.UserDBBean;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.utils.PermissionUtils;
import com.velbelix.agricul.view.AppDialog;

/**
 * Opens the feature for manager users, otherwise tells the user the permission is missing.
 */
class PermissionCheckClickListener implements View.OnClickListener {

    final OtherHomeFragment fragment;

    PermissionCheckClickListener(OtherHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        boolean managerUser = PermissionUtils.isManagerUser(UserDBBean.getInstance(fragment.context));
        if (managerUser) {

            Navigator.getInstance().openShopkeeperManager();

        } else {
            // The dialog's confirm callback does nothing, so dismissing it leaves the user where
            // they are.
            AppDialog.showDialog(fragment.getString(R.string.home_no_waiter_permission), new NoOpDialogListener(this), false, false, "", "");
        }
    }

}
