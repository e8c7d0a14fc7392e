/*
 * Decides what a tap on the waiter entry does. A manager user, when AppUtils reports the package
 * installed, gets it launched. A manager without it is offered a download through
 * WaiterDownloadConfirmListener. Any other user sees a no-permission dialog.
 */
package com.velbelix.agricul.fragment;

import android.content.Intent;
import android.view.View;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.dbbean.UserDBBean;
import com.velbelix.agricul.utils.AppUtils;
import com.velbelix.agricul.utils.PermissionUtils;
import com.velbelix.agricul.view.AppDialog;

class HomeWaiterClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeWaiterClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The permission check comes first, so a non-manager never reaches the install check.
        if (PermissionUtils.isManagerUser(UserDBBean.getInstance(fragment.context))) {
            if (AppUtils.hasInstalledPackage(fragment.context)) {
                Intent resolveIntent = fragment.context.getPackageManager().getLaunchIntentForPackage("");
                fragment.startActivity(resolveIntent);
            } else {
                // Confirming this dialog starts the download in WaiterDownloadConfirmListener.
                AppDialog.showDialog(fragment.getString(R.string.home_no_waiter_exsit), new WaiterDownloadConfirmListener(this),
                        true, false, "", "");
            }
        } else {
            // The confirm callback here has an empty onConfirm, so confirming runs no further
            // action.
            AppDialog.showDialog(fragment.getString(R.string.home_no_waiter_permission), new WaiterDialogCancelListener(this), false, false, "", "");
        }
    }
}
