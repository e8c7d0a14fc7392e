/*
 * Handles the bind response for BindCardWithUserInfoFragment. The pact number from the result
 * goes, with the typed phone number and the fragment's targetClass, to BindCardVerifyCodeFragment
 * when the fragment's userInfo has a pay password, or otherwise to BindCardConfirmFragment.
 * userInfo is read from the fragment when the response arrives, not when the request was sent.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.content.Context;

import com.dorrafen.http.RequestCallback;
import com.dorrafen.superpayment.model.RegisterAndSign;
import com.dorrafen.superpayment.utils.PayCheckUtil;

/**
 *
 * 注册协议回调
 */
class UserInfoRegisterSignCallback extends RequestCallback<RegisterAndSign>{
    final BindCardWithUserInfoFragment fragment;
    final String phoneNo;

    UserInfoRegisterSignCallback(BindCardWithUserInfoFragment fragment , Context context, String phoneNo) {
        super(context);
        this.fragment = fragment;
        this.phoneNo = phoneNo;
    }

    @Override
    public void onSuccess(RegisterAndSign result){
        super.onSuccess(result);
        String pactNo = result.getPactNo();
        if(PayCheckUtil.hasPayPassword(fragment.userInfo)) {
            //验证码
            fragment.navigateTo(BindCardVerifyCodeFragment.create(pactNo,phoneNo,fragment.targetClass));
        }else{
            //将跳转的地址作为参数值传递
            fragment.navigateTo(BindCardConfirmFragment.newInstance(pactNo, phoneNo,fragment.targetClass));
        }
    }
}
