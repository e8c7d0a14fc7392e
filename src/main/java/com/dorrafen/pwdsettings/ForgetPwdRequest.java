/*
 * On a successful forgot-password request, opens the next step from RetrievePwdStepFactory. It
 * uses the phone number given at construction, the returned token and the presenter's targetClass;
 * failures are left to the base class.
 */
package com.dorrafen.pwdsettings;

import android.content.Context;

import com.dorrafen.http.RequestCallback;
import com.dorrafen.superpayment.model.ForgetPayPwdResult;

/*default*/ class ForgetPwdRequest extends RequestCallback<ForgetPayPwdResult> {
    final RetrievePwdPresenter presenter;
    final String                     phoneNum;

    ForgetPwdRequest(RetrievePwdPresenter parent, Context context, String phone) {
        super(context);
        this.presenter = parent;
        this.phoneNum = phone;
    }

    @Override
    public void onSuccess(ForgetPayPwdResult result) {
        super.onSuccess(result);
        presenter.startFragment(RetrievePwdStepFactory.create(phoneNum, result.getToken(), presenter.targetClass));
    }
}
