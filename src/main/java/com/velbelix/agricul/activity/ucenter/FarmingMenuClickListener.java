/*
 * Switches the farming screen's bottom tabs. A click on an unselected BottomMenu selects it, hides
 * the previous tab's fragment and shows its own, then records it as the activity's current menu.
 */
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
        // A click on the tab that is already selected does nothing.
        if (!menu.isMenuSelected()) {
            menu.selectMenu();
            // On the first selection there is no previous menu, so no fragment transaction runs
            // and only the current menu is recorded.
            if (activity.currentMenu != null) {
                activity.currentMenu.unselectMenu();
                FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.hide(activity.currentMenu.getmFragment());
                fragmentTransaction.show(menu.getmFragment());
                fragmentTransaction.commit();
            }
            activity.currentMenu = menu;
        }
    }

}
