/*
 * Applies a successful update of the small-amount payment limit. The user record gets the chosen
 * amount and status "1" and is cached again under "user_info", then the limit screen redraws its
 * selection.
 */
package com.dorrafen.pwdsettings;

import android.content.Context;

import com.dorrafen.cache.DataCache;
import com.dorrafen.http.RequestCallback;
import com.dorrafen.superpayment.model.UpdateMicroPayResult;
import com.dorrafen.superpayment.model.UserInfo;

/**
 * Micro Pay update listener.
 *
 */
/*default*/ class MicroPayUpdateRequest extends RequestCallback<UpdateMicroPayResult> {
    final UserInfo         userInfo;
    final String                  amount;
    final PayPasswordCallback listener;

    MicroPayUpdateRequest(PayPasswordCallback listener, Context context, UserInfo userInfo, String selectedAmount) {
        super(context);
        this.listener = listener;
        this.userInfo = userInfo;
        amount = selectedAmount;
    }

    @Override
    public void onSuccess(UpdateMicroPayResult result) {
        super.onSuccess(result);
        userInfo.setMicroMaxAmount(amount);
        userInfo.setMicroPayStatus("1");
        DataCache.getInstance().put("user_info", userInfo);

        // The refresh reads the cache just written, so it shows the new amount.
        listener.activity.refreshMicroMaxAmount();

        // The result is forwarded only while the fragment is still attached to an activity.
        if (listener.activity.getActivity() != null) {
            listener.activity.forwardResultIfStackEmpty();
        }
    }
}
