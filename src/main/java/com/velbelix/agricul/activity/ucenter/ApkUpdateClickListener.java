/*
 * Confirmation callback that starts the APK download service and passes the version's download URL
 * as the "fileurl" extra. On API level M and later, it first checks whether the callback's
 * activity holds the external storage write permission. If the permission is missing, it only
 * requests it with code 1001 and starts nothing. Below M the permission is granted at install
 * time, so the service starts at once.
 */
package com.velbelix.agricul.activity.ucenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.velbelix.agricul.bean.normal.uc.Uc_VersionBean;
import com.velbelix.agricul.push.ApkUpdateServices;
import com.velbelix.agricul.view.AppDialog;

class ApkUpdateClickListener implements AppDialog.ConfirmCallback {

    final VersionCheckCallback activity;
    final Uc_VersionBean bean;

    ApkUpdateClickListener(VersionCheckCallback activity, Uc_VersionBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onConfirm() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            //首先判断是否有读写内存卡权限，如果没有进行申请
            if(ContextCompat.checkSelfPermission(activity.activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED){
                // The grant result reaches that activity's permission callback under request code
                // 1001, and this click does not retry the download.
                ActivityCompat.requestPermissions(
                        activity.activity, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, 1001 );
            }else {
                //开启service 并传递地址
                Intent intent = new Intent(activity.activity, ApkUpdateServices.class);
                intent.putExtra("fileurl", bean.getVersionDownloadUrl());
                activity.activity.startService(intent);
            }
        }else {
            //开启service 并传递地址
            Intent intent = new Intent(activity.activity, ApkUpdateServices.class);
            intent.putExtra("fileurl", bean.getVersionDownloadUrl());
            activity.activity.startService(intent);
        }
    }
}
