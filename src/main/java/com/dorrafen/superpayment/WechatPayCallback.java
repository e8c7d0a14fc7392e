/*
 * Receives the result of the order call startPayment makes for PAYMENT_TYPE_WECHAT. On success it
 * checks that the cached partner configuration contains the "UNIONPLUGINPAY-WEIXIN" channel. It
 * then parses the cached pay result's forwardInfo as JSON and hands the fields to
 * SuperPaymentPlugin.startWechatPayment with the same request code. Without that channel it sends
 * the partner-unsupported status. Failures go to SuperPaymentPlugin.handleFailure.
 */
package com.dorrafen.superpayment;

import android.app.Activity;
import android.content.Intent;

import com.dorrafen.cache.DataCache;
import com.dorrafen.log.AppLog;
import com.dorrafen.progress.ResultCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.FastPaySDKPayResult;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.utils.ActivityResultUtil;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

import org.json.JSONObject;

final class WechatPayCallback implements ResultCallback<Void> {

    final Activity activity;
    final int requestCode;

    WechatPayCallback(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onFailure(ApiError info) {
        SuperPaymentPlugin.handleFailure(info, activity, requestCode);
    }

    @Override
    public void onSuccess(Void response) {

        // Every exception in this block is turned into the getWeixinInvalidData result by the
        // catch below. That includes a missing field, malformed forwardInfo JSON and a null
        // payChannel.
        try {

            QueryPartnerConfig queryPartnerConfig = (QueryPartnerConfig) DataCache.getInstance()
                .get("partnerConfig");

            if (queryPartnerConfig == null) {
                Intent data = TradeStatusUtil.getQueryPartnerInvalidData();
                ActivityResultUtil.callOnActivityResult(activity, requestCode, Activity.RESULT_OK, data);
            }
            else {

                String payChannel = queryPartnerConfig.getPayChannel();

                if (payChannel.contains("UNIONPLUGINPAY-WEIXIN")) {

                    FastPaySDKPayResult fastPaySDKPayResult = (FastPaySDKPayResult) DataCache.getInstance().get(
                        "FAST_PAY_SDK_PAY_RESULT");

                    if (fastPaySDKPayResult == null || fastPaySDKPayResult.getForwardInfo() == null) {
                        // Thrown rather than returned, so the catch below sends the invalid-data
                        // result.
                        throw new IllegalStateException("fastPaySDKPayResult could not be null.");
                    }

                    // forwardInfo must hold a JSON object; text that fails to parse throws
                    // JSONException.
                    String forwardInfo = fastPaySDKPayResult.getForwardInfo();
                    JSONObject jsonObject = new JSONObject(forwardInfo);
                    // optString with a null fallback gives null for an absent key, which the check
                    // below treats as missing.
                    String appId = jsonObject.optString("req_appid", null);
                    String partnerId = jsonObject.optString("req_partnerid", null);
                    String prepayId = jsonObject.optString("req_prepayid", null);
                    String packageValue = jsonObject.optString("req_package", null);
                    String nonceStr = jsonObject.optString("req_noncestr", null);
                    String timeStamp = jsonObject.optString("req_timestamp", null);
                    String sign = jsonObject.optString("req_sign", null);
                    // settle_no is optional and becomes extData. startWechatPayment leaves it out
                    // of its JSON when it is null.
                    String extData = jsonObject.optString("settle_no", null);

                    if (appId == null || partnerId == null || prepayId == null || packageValue == null || nonceStr == null || timeStamp == null || sign == null) {
                        throw new IllegalStateException(
                            "appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign cound not be null");
                    }

                    // startWechatPayment catches its own exceptions and reports them as a
                    // cancelled payment, so errors from there never reach the catch here.
                    SuperPaymentPlugin.startWechatPayment(activity, appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign, extData, requestCode);

                }
                else {
                    Intent data = TradeStatusUtil.getPartnerUnsupportedData();
                    ActivityResultUtil.callOnActivityResult(activity, requestCode, Activity.RESULT_OK, data);
                }

            }

        }
        catch (Exception exception) {
            AppLog.debug("SuperPaymentPlugin", "onSuccess: " + exception.getMessage(), exception);

            Intent data = TradeStatusUtil.getWeixinInvalidData();
            ActivityResultUtil.callOnActivityResult(activity, requestCode, Activity.RESULT_OK, data);
        }

    }

}
