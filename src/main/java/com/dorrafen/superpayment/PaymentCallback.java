/*
 * Handles the result of the trade query started by SuperPaymentPlugin.startOuterPayment. It either
 * opens PaymentActivity or sends a status Intent back to the caller's activity under the caller's
 * request code. Every decision reads objects from the shared DataCache by key ("partnerConfig",
 * "user_info", "bindCard"). Those keys must therefore be filled after the cache clear in
 * startPayment and before this callback runs. Results are always sent with RESULT_OK, and the
 * outcome is carried in the Intent built by TradeStatusUtil.
 */
package com.dorrafen.superpayment;

import android.app.Activity;
import android.content.Intent;

import com.dorrafen.cache.DataCache;
import com.dorrafen.progress.ResultCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.QueryBindCard;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.pmt.PaymentActivity;
import com.dorrafen.superpayment.utils.ActivityResultUtil;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

final class PaymentCallback implements ResultCallback<Void> {

    final Activity activity;
    final int requestCode;

    PaymentCallback(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onFailure(ApiError errorResponse) {

        // handleFailure may already have delivered a result. The checks below run regardless, so
        // one failure can reach the activity through up to two callOnActivityResult calls with the
        // same request code.
        SuperPaymentPlugin.handleFailure(errorResponse, activity, requestCode);

        UserInfo userInfo = (UserInfo) DataCache.getInstance().get("user_info");
        if (userInfo == null) {
            Intent data = TradeStatusUtil.getUserInfoInvalidData();
            ActivityResultUtil.callOnActivityResult(activity, requestCode, Activity.RESULT_OK, data);
            // Returning here keeps a missing user_info from also reporting a missing bindCard.
            return;
        }

        QueryBindCard bindCard = (QueryBindCard) DataCache.getInstance().get("bindCard");
        if (bindCard == null) {
            Intent data = TradeStatusUtil.getBindCardInvalidData();
            ActivityResultUtil.callOnActivityResult(activity, requestCode, Activity.RESULT_OK, data);
        }

    }

    @Override
    public void onSuccess(Void response) {

        QueryPartnerConfig queryPartnerConfig = (QueryPartnerConfig) DataCache.getInstance()
            .get("partnerConfig");

        if (queryPartnerConfig == null) {
            Intent data = TradeStatusUtil.getQueryPartnerInvalidData();
            ActivityResultUtil.callOnActivityResult(activity, requestCode, Activity.RESULT_OK, data);
        }
        else {

            String payChannel = queryPartnerConfig.getPayChannel();
            // This is a substring match: a channel text that contains "deductCredit" or
            // "deductDebit" anywhere passes, and either one opens PaymentActivity.
            if (payChannel.contains("deductCredit") || payChannel.contains("deductDebit")) {
                Intent intent = new Intent(activity, PaymentActivity.class);
                // Reusing the caller's requestCode makes PaymentActivity's result arrive where the
                // caller expects the plugin's result.
                activity.startActivityForResult(intent, requestCode);
            }
            else {
                Intent data = TradeStatusUtil.getPartnerUnsupportedData();
                ActivityResultUtil.callOnActivityResult(activity, requestCode, Activity.RESULT_OK, data);
            }
        }

    }
}
