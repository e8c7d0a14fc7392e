/*
 * When the user confirms the download dialog, opens the clerk APK address built by ApiEndpoints
 * with an ACTION_VIEW intent, so the system picks an app to handle it.
 */
package com.velbelix.agricul.fragment;

import android.content.Intent;
import android.net.Uri;

import com.velbelix.agricul.api.ApiEndpoints;
import com.velbelix.agricul.view.AppDialog;

class WaiterDownloadConfirmListener implements AppDialog.ConfirmCallback {
    final HomeWaiterClickListener parent;

    WaiterDownloadConfirmListener(HomeWaiterClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        Uri loadUri = Uri.parse(ApiEndpoints.buildSecureApiUrl("downloads/clerk.apk"));
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, loadUri);
        // Started from the fragment held by the parent click listener.
        parent.fragment.startActivity(viewIntent);
    }
}
