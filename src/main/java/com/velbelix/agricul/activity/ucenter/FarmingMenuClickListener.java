package com.velbelix.agricul.activity.ucenter;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.velbelix.agricul.view.BottomMenu;

class FarmingMenuClickListener implements View.OnClickListener {

    final Uc_FarmingActivity activity;

    FarmingMenuClickListener(Uc_FarmingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BottomMenu menu = (BottomMenu) v;
        if (!menu.c()) {
            menu.a();
            if (activity.currentMenu != null) {
                activity.currentMenu.b();
                FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.b(activity.currentMenu.getmFragment());
                fragmentTransaction.c(menu.getmFragment());
                fragmentTransaction.h();
            }
            activity.currentMenu = menu;
        }
    }

}
