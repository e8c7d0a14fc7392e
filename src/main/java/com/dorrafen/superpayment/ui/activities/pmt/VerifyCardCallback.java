/*
 * Handles the card verification response: on success it toasts that the code was sent and opens
 * SMS verification with the returned token and the phone number taken when pay was pressed.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.Context;

import com.dorrafen.http.RequestCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.VerifyCardResult;
import com.dorrafen.superpayment.utils.ToastUtil;

class VerifyCardCallback extends RequestCallback<VerifyCardResult> {
    private final CardInfoFragment cardInfoFragment;
    private final String mobileNo;

    VerifyCardCallback(CardInfoFragment cardInfoFragment, Context context, String mobileNo) {
        super(context);
        this.cardInfoFragment = cardInfoFragment;
        this.mobileNo = mobileNo;
    }

    @Override
    public void onError(ApiError error) {
        // Errors get only the base handling; nothing here navigates.
        super.onError(error);
    }

    @Override
    public void onSuccess(VerifyCardResult verifyCardResult) {
        super.onSuccess(verifyCardResult);
        ToastUtil.showToast(cardInfoFragment.getActivity(), cardInfoFragment.getStr(R.string.sp_toast_sendverifycodesuccess));
        // The phone number is the one captured when pay was submitted, not a value from the
        // response.
        cardInfoFragment.startFragment(SmsVerifyFragment.newInstance(verifyCardResult.getToken(), mobileNo));
    }
}
