/*
 * Shows an about screen whose update row is labelled with the installed version name. Tapping the
 * row asks the server for the latest version, passing the fixed first argument "6", and
 * VersionCheckCallback handles the reply. Two static helpers read the version code and name from
 * the package manager.
 */
package com.velbelix.agricul.activity.ucenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.view.Uc_Rowview;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.uc_about)
public class Uc_AboutActivity
        extends BusinessBaseActivity {

    @ViewInject(R.id.row_update)
    Uc_Rowview updateRow ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("关于" + getString(R.string.app_name));
        // Runs after the title bar is set up and fills in the update row's label.
        hide();
    }

    @Override
    public void hide() {
        super.hide();
        // The label embeds the version name, so it reads as "检测更新 当前版本:" followed by whatever
        // getVersionName returns.
        updateRow.setName(String.format("检测更新 当前版本:%s",getVersionName(Uc_AboutActivity.this)));
    }

    @Event(R.id.row_update)
    private void onCheckUpdateClick(View v){
        checkVersion();
    }

    private void checkVersion(){
        ApiService.checkAppVersion("6", new VersionCheckCallback(Uc_AboutActivity.this));
    }

    /**
     * 获取当前应用的版本号
     */
    public static int getVersionCode(Context context) {
        // Starts at 0, so a failed package lookup returns 0 instead of throwing.
        int versionCode = 0;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取当前应用的版本名
     */
    public static String getVersionName(Context context) {
        // Any exception during the lookup is caught, and the initial empty string is returned.
        String versionCode = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;


    }
}
