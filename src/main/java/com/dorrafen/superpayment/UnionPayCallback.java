/*
 * Receives the result of the order call startPayment makes for PAYMENT_TYPE_UPMP. On success it
 * checks the cached partner configuration for the "UNIONPLUGINPAY-UNION" channel. If the cached
 * pay result holds forwardInfo, it launches UpmpActivity through startUpmpPayment. Every other
 * case sends a status Intent to the activity under the same request code. Failures go to
 * SuperPaymentPlugin.handleFailure.
 */
package com.dorrafen.superpayment;

import android.app.Activity;
import android.content.Intent;

import com.dorrafen.cache.DataCache;
import com.dorrafen.progress.ResultCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.FastPaySDKPayResult;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.utils.ActivityResultUtil;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

final class UnionPayCallback implements ResultCallback<Void> {

    final Activity activity;
    final int requestCode;

    UnionPayCallback(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onFailure(ApiError info) {
        SuperPaymentPlugin.handleFailure(info, activity, requestCode);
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
            // This is a substring match, so the configured channel text only has to contain this
            // token somewhere.
            if (payChannel.contains("UNIONPLUGINPAY-UNION")) {
                FastPaySDKPayResult fastPaySDKPayResult = (FastPaySDKPayResult) DataCache.getInstance().get(
                    "FAST_PAY_SDK_PAY_RESULT");
                // A missing result object and one without forwardInfo are treated the same way.
                if (fastPaySDKPayResult == null || fastPaySDKPayResult.getForwardInfo() == null) {
                    Intent data = TradeStatusUtil.getUnionInvalidData();
                    ActivityResultUtil.callOnActivityResult(activity, requestCode, Activity.RESULT_OK, data);
                }
                else {
                    // forwardInfo is used unchanged as the bill number that startUpmpPayment puts
                    // in the tn extra.
                    String upmpBillNo = fastPaySDKPayResult.getForwardInfo();
                    SuperPaymentPlugin.startUpmpPayment(activity, upmpBillNo, requestCode);

                }

            }
            else {
                Intent data = TradeStatusUtil.getPartnerUnsupportedData();
                ActivityResultUtil.callOnActivityResult(activity, requestCode, Activity.RESULT_OK, data);
            }
        }
    }
}
