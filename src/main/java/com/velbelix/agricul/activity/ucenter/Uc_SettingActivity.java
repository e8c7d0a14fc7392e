/*
 * Shows the settings screen, labelling the about row "关于" plus the app name. A tap on the
 * find-password, change-mobile or about row opens its screen through the Navigator singleton.
 * Logging out first asks for confirmation in a dialog whose listener, SettingLogoutListener,
 * receives the user's choice.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;
import android.view.View;

import com.velbelix.agricul.R;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.view.AppDialog;
import com.velbelix.agricul.view.Uc_Rowview;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.uc_settings)
public class Uc_SettingActivity extends BusinessBaseActivity {
    @ViewInject(R.id.row_about)
    Uc_Rowview aboutRow;

    /**
     * 设置
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar();
        getTitleBar().setTitle("设置");

        hide();
    }

    @Override
    public void hide() {
        super.hide();
        // Built from the app_name string resource at run time rather than fixed in the layout.
        aboutRow.setName("关于" + getString(R.string.app_name));
    }


    @Event(R.id.logout_button)
    private void onLogoutClick(View view) {
        // Nothing is logged out at this point; the confirm dialog hands the decision to
        // SettingLogoutListener.
        AppDialog.showConfirm("你确定要退出吗?", new SettingLogoutListener(this));
    }

    @Event(R.id.row_findpwd)
    private void onFirstOptionClick(View view) {
        Navigator.getInstance().openUcFindPwd();
    }

    @Event(R.id.row_changemobile)
    private void onSecondOptionClick(View view) {
        Navigator.getInstance().openChangeMobile();
    }

    @Event(R.id.row_about)
    private void onThirdOptionClick(View view) {
        Navigator.getInstance().openAbout();
    }
}
