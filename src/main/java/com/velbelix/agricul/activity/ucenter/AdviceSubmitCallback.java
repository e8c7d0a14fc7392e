/*
 * Completes a feedback submission. On success the form is reset; on error the server message is
 * shown as a toast.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.EditBean;

class AdviceSubmitCallback extends ResponseCallback<String> {
    final Uc_AdviceActivity activity;

    AdviceSubmitCallback(Uc_AdviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response, String msg) {
        activity.contentEdit.setText("");
        // The list is refilled with one blank EditBean so the add-photo slot at position 0 remains
        // after clearing.
        activity.editBeans.clear();
        activity.editBeans.add(new EditBean());
        activity.uploadAdapter.notifyDataSetChanged();
        activity.showToast("提交成功,谢谢你宝贵的意见");
    }

    @Override
    public boolean onError(int errorCode, String msg) {
        activity.showToast(msg);
        return super.onError(errorCode, msg);
    }
}
