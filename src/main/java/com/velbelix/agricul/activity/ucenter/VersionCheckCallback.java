/*
 * Compares the server's latest version code with the installed one and offers an update when the
 * server's is newer; otherwise it logs that the app is already current.
 */
package com.velbelix.agricul.activity.ucenter;

import android.util.Log;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.uc.Uc_VersionBean;
import com.velbelix.agricul.utils.AppUtils;
import com.velbelix.agricul.view.AppDialog;

/**
 * 检查版本更新
 */

class VersionCheckCallback extends ResponseCallback<Uc_VersionBean> {

    final Uc_AboutActivity activity;

    VersionCheckCallback(Uc_AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Uc_VersionBean bean, String desc) {
        // A version code that fails to parse, such as an empty or non-numeric string, is treated
        // as 0, so an installed code of 0 or more is never below it.
        int versionCode = 0;
        try {
            versionCode = Integer.parseInt(bean.getVersionCode());
        } catch (Exception e) {

        }
        // Only a strictly higher server code prompts: installed 12 against server 13 shows the
        // dialog, while 13 against 13 does not.
        if (AppUtils.getVersionCode(activity.context) < versionCode) {
            String fileurl = bean.getVersionDownloadUrl();

            Log.i("222", "fileurl=============" + fileurl);
            // The confirm dialog shows the version name and passes the whole bean, including its
            // download URL, to ApkUpdateClickListener.
            AppDialog.showConfirm(String.format("检测到新的版本,版本号:%s,是否马上更新?", bean.getVersionName()), new ApkUpdateClickListener(this, bean));
        } else {
            activity.logDebug("当前已是最新版本");
        }
    }

    @Override
    public boolean onError(int status, String desc) {
        // Failures log the server's description and then defer to the base error handling.
        activity.logDebug(desc);
        return super.onError(status, desc);
    }

}
