/*
 * Opens the phone dialer for a chosen number once the call permission is held.
 */
package com.velbelix.agricul.activity.ucenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;

import com.velbelix.agricul.config.Constant;
import com.velbelix.agricul.view.PhoneDialog;

class PhoneDialListener implements PhoneDialog.PhoneSelectListener {

    final Uc_OrderDtlActivity activity;

    PhoneDialListener(Uc_OrderDtlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhoneSelected(String code) {
        // Stored on the activity rather than in a local variable, so it can still be reached after
        // this method returns; code 123 gives the URI tel:123.
        activity.callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + code));
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Without the permission nothing is dialled here; the request goes out under
            // Constant.REQUEST_PHONE.
            ActivityCompat.requestPermissions(activity, new String[]{ Manifest.permission.CALL_PHONE }, Constant.REQUEST_PHONE);
        } else {
            activity.startActivity(activity.callIntent);
        }
    }
}
