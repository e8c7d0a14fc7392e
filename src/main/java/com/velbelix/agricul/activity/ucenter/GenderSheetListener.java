/*
 * Applies the choice from the gender action sheet: index 0 picks male and index 1 female. Each
 * choice updates the label at once and then sends the update to the server with its own callback.
 */
package com.velbelix.agricul.activity.ucenter;

import com.baoyz.actionsheet.ActionSheet;
import com.velbelix.agricul.api.ApiService;

class GenderSheetListener implements ActionSheet.ActionSheetListener {

    final Uc_MeActivity activity;

    GenderSheetListener(Uc_MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancle) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Any other index changes nothing, and dismissal is ignored as well.
        switch (index) {
            case 0:
                activity.genderText.setText("男");
                ApiService.updateGender("男", new GenderMaleCallback(this));
                break;
            case 1:
                activity.genderText.setText("女");
                ApiService.updateGender("女", new GenderFemaleCallback(this));
                break;
        }
    }
}
