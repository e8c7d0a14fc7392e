/*
 * Handles card verification for password retrieval. On success it opens the next step from
 * RetrievePwdStepFactory with the entered phone, the returned token and the activity's
 * targetClass; failures get only the base class handling.
 */
package com.dorrafen.pwdsettings;

import android.content.Context;

import com.dorrafen.http.RequestCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.ForgetPayPwdResult;

/*default*/ class RetrievePwdRequest extends RequestCallback<ForgetPayPwdResult> {

    final RetrievePwdNewCardActivity activity;

    RetrievePwdRequest(RetrievePwdNewCardActivity activity, Context context, String phone) {
        super(context);
        this.activity = activity;
        this.phoneNum = phone;
    }

    /**
     * Set in the constructor from the phone the user typed.
     */
    final String phoneNum;

    @Override
    public void onFailure(ApiError apiError) {
        super.onFailure(apiError);
    }

    @Override
    public void onSuccess(ForgetPayPwdResult result) {
        super.onSuccess(result);
        activity
                .startFragment(RetrievePwdStepFactory.create(phoneNum, result
                        .getToken(), activity.targetClass));
    }
}
