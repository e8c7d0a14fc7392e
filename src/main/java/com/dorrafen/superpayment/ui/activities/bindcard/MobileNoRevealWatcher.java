/*
 * Watches the certificate number input and opens the phone section and its divider once the name
 * is non-empty and the typed text passes PayCheckUtil.isIdCardNumber. The check runs on every
 * change while the section is hidden. It only reveals and never hides, so later edits that make
 * the number invalid leave the phone field shown.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dorrafen.superpayment.utils.PayCheckUtil;

/**
 * 证件号输入时, 对预留手机号输入的显示
 *
 */

class MobileNoRevealWatcher implements TextWatcher {
    final BindCardApplyFragment fragment;

    MobileNoRevealWatcher(BindCardApplyFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //Do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //手机号未展示 && 姓名不为空 && 证件号码有效时, 显示预留手机号输入框
        if(fragment.mobileNoLayout.getVisibility() != View.VISIBLE && !TextUtils.isEmpty(fragment.realNameEdit.getText())
                && PayCheckUtil.isIdCardNumber(s.toString())){
            fragment.mobileNoLayout.setVisibility(View.VISIBLE);
            fragment.dividerLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        //Do nothing
    }
}
