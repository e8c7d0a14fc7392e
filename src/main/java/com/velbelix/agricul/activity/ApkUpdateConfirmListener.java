/*
 * Starts the APK update download once the user confirms the update dialog. On Android 6.0 and
 * later, it first checks whether write-storage permission has been granted. The download URL comes
 * from the version bean that VersionCheckCallback received, and the activity comes from that
 * callback.
 */
package com.velbelix.agricul.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.velbelix.agricul.bean.normal.uc.Uc_VersionBean;
import com.velbelix.agricul.push.ApkUpdateServices;
import com.velbelix.agricul.view.AppDialog;

/**
 * Built by VersionCheckCallback when the server reports a newer version, and handed to the update
 * dialog as its confirm action.
 */
class ApkUpdateConfirmListener implements AppDialog.ConfirmCallback {
    private final VersionCheckCallback parent;
    private final Uc_VersionBean version;

    ApkUpdateConfirmListener(VersionCheckCallback parent, Uc_VersionBean version) {
        this.parent = parent;
        this.version = version;
    }

    @Override
    public void onConfirm() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断当前版本大于等于6.0
            int hasWriteStoragePermission = android.support.v4.content.ContextCompat.checkSelfPermission(parent.activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);//检查权限
            if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {//没有权限就申请权限
                // Request code 1001 identifies this permission request to the activity's result
                // callback; this branch returns without starting the download service.
                ActivityCompat.requestPermissions(parent.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
            } else {//已经有权限就开始服务
                Intent intent = new Intent(parent.activity, ApkUpdateServices.class);
                intent.putExtra("fileurl", version.getVersionDownloadUrl());
                parent.activity.startService(intent);
            }
        } else {//版本小于6.0
            // Below 6.0 the permission is granted at install time, so the service starts directly
            // and reads the URL from the "fileurl" extra.
            Intent intent = new Intent(parent.activity, ApkUpdateServices.class);
            intent.putExtra("fileurl", version.getVersionDownloadUrl());
            parent.activity.startService(intent);
        }
    }
}
