/*
 * Compares the server's version code with the installed one. When the server's is higher, it
 * offers the update dialog, whose confirm action starts the download through
 * ApkUpdateConfirmListener.
 */
package com.velbelix.agricul.activity;

import android.util.Log;

import com.velbelix.agricul.bean.normal.uc.Uc_VersionBean;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.utils.AppUtils;
import com.velbelix.agricul.view.AppDialog;

class VersionCheckCallback extends ResponseCallback<Uc_VersionBean> {
    final MainActivity activity;

    VersionCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Uc_VersionBean result, String message) {
        // Cleared on any successful response, whether or not an update is offered.
        activity.needCheck = false;
        int netCode = 0;
        // A code that cannot be parsed leaves netCode at 0, so no update is offered for any
        // non-negative local code.
        try {
            netCode = Integer.parseInt(result.getVersionCode());
        } catch (Exception e) {
        }
        int localCode = AppUtils.getVersionCode(activity);//获得本地版本号
        // For example, local 5 and server 7 show the dialog, while equal codes show nothing.
        if (localCode < netCode) {
            Log.i("222", "fileurl=============" + result.getVersionDownloadUrl());
            activity.source = result.getVersionDownloadUrl();
            AppDialog.showVersionUpdate(String.format("%s", result.getVersionName()),
                    result.getVersionDesc(),
                    new ApkUpdateConfirmListener(this, result),
                    true, "", "");
        }
    }

    @Override
    public boolean onError(int errorCode, String errorMsg) {
        AppUtils.showShortToast(errorMsg);
        return super.onError(errorCode, errorMsg);
    }

}
