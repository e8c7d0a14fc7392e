/*
 * Click listener whose onClick does nothing. It only keeps the MyBankItemListener it was given
 * when it was built.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;

/**
 * 无操作的 OnClickListener，持有 MyBankItemListener 引用。
 */
class EmptyClickListener implements View.OnClickListener {
    final MyBankItemListener outer;

    EmptyClickListener(MyBankItemListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
    }
}
