/*
 * On a successful gender update to male, logs a fixed success message through the activity; errors
 * use the base callback's handling.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;

class GenderMaleCallback extends ResponseCallback<String> {

    final GenderSheetListener sheetListener;

    GenderMaleCallback(GenderSheetListener sheetListener) {
        this.sheetListener = sheetListener;
    }

    @Override
    public void onSuccess(String str, String desc) {
        sheetListener.activity.logDebug("更新成功");
    }
}
