package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;

class MyBankDeleteCallback extends ResponseCallback<String> {
    final MyBankItemListener parent;

    MyBankDeleteCallback(MyBankItemListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String data, String msg) {
        parent.activity.logDebug("操作成功");
        // Success calls loadData. Errors fall through to the base onError.
        parent.activity.loadData();
    }
}
