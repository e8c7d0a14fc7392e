package com.velbelix.agricul.activity.ucenter;

import android.view.View;

import com.velbelix.agricul.cache.Navigator;

/**
 * 支付密码对话框的“忘记密码”：打开取回支付密码页面，持有 MyBankItemListener 引用。
 */
class EmptyClickListener implements View.OnClickListener {
    final MyBankItemListener outer;

    EmptyClickListener(MyBankItemListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        Navigator.getInstance().openPaymentFindPwd();
    }
}
