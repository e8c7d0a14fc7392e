/*
 * Handles the response to the bind request sent by BindCardApplyFragment. On success it takes the
 * pact number from the result and moves on: to BindCardVerifyCodeFragment when PayCheckUtil finds
 * a pay password for the stored userInfo, or otherwise to BindCardConfirmFragment. userInfo is
 * null on the OUTER path. Both screens receive the pact number, the typed phone number and the
 * fragment's targetClass.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.content.Context;

import com.dorrafen.http.RequestCallback;
import com.dorrafen.superpayment.model.RegisterAndSign;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.utils.PayCheckUtil;

/**
 * 注册协议回调
 *
 */
class RegisterSignCallback extends RequestCallback<RegisterAndSign> {
    final BindCardApplyFragment fragment;
    final String mobileNo;
    final UserInfo userInfo;

    RegisterSignCallback(BindCardApplyFragment fragment, Context context, UserInfo userInfo, String mobileNo) {
        super(context);
        this.fragment = fragment;
        this.userInfo = userInfo;
        this.mobileNo = mobileNo;
    }

    @Override
    public void onSuccess(RegisterAndSign result) {
        super.onSuccess(result);
        String pactNo = result.getPactNo();

        if (PayCheckUtil.hasPayPassword(userInfo)) {
            //验证码
            fragment.navigateTo(BindCardVerifyCodeFragment.create(pactNo, mobileNo, fragment.targetClass));
        } else {
            fragment.navigateTo(BindCardConfirmFragment.newInstance(pactNo, mobileNo, fragment.targetClass));
        }
    }
}
