package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;

/**
 * On a successful gender update to female, logs a fixed success message through the activity;
 * errors use the base callback's handling.
 */
class GenderFemaleCallback extends ResponseCallback<String> {

    final GenderSheetListener sheetListener;

    GenderFemaleCallback(GenderSheetListener sheetListener) {
        this.sheetListener = sheetListener;
    }

    @Override
    public void onSuccess(String str, String desc) {
        sheetListener.activity.logDebug("更新成功");
    }
}
