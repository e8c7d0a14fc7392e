/*
 * When run, it simulates a click on the activity's farm menu, so the normal tab-switch logic
 * selects that tab.
 */
package com.velbelix.agricul.activity.ucenter;

class FarmingTabRunnable implements Runnable {

    final Uc_FarmingActivity activity;

    FarmingTabRunnable(Uc_FarmingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.farmMenu.performClick();
    }

}
