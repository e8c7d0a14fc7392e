/*
 * Sends the "mpayReceivingSurePay" service call as a POST to the URL in PluginConfig, with the
 * partner ID, token, trade number and SMS verification code. The response goes through
 * ReceivingConfirmPayCallback, which hands the parsed result or the error to the caller's
 * callback. The URL, partner ID, partner key and extras are read from the PluginConfig singleton
 * on each call, so configuration changes apply to the next request.
 */
package com.dorrafen.api;

import com.dorrafen.net.ApiRequest;
import com.dorrafen.http.LoadingRequestCallback;
import com.dorrafen.net.RequestBuilder;
import com.dorrafen.http.RequestCallback;
import com.dorrafen.superpayment.PluginConfig;
import com.dorrafen.superpayment.model.ReceivingConfirmPayResult;

public final class ReceivingConfirmPayRequest {

    /**
     * @param verifyCode 短信验证码
     */
    public static void confirmReceivingPay(String token, String tradeNo, String verifyCode, final RequestCallback<ReceivingConfirmPayResult> callback) {

        // Wraps the caller's callback, which may be null; the wrapper checks for null before
        // forwarding.
        ReceivingConfirmPayCallback baseCallback = new ReceivingConfirmPayCallback(callback);

        // 基础参数
        final String url = PluginConfig.getInstance().getUrl();
        final String partnerId = PluginConfig.getInstance().getPartnerId();
        final String signKey = PluginConfig.getInstance().getPartnerKey();

        final RequestBuilder<ReceivingConfirmPayResult> builder = new RequestBuilder<ReceivingConfirmPayResult>(
                baseCallback
        );
        builder.setExtras(PluginConfig.getInstance().getExtras());
        builder.setPartnerKey(signKey);
        // The builder's own progress display is off; a loading indicator appears only when the
        // caller passes a LoadingRequestCallback.
        builder.setShowProgress(false);

        ApiRequest params = builder.getRequest();
        params.setPost(true);
        params.setUrl(url);
        // 接口定义参数
        params.addParam("service", "mpayReceivingSurePay");
        params.addParam("partnerId", partnerId);
        params.addParam("token", token);
        params.addParam("tradeNo", tradeNo);
        params.addParam("verifyCode", verifyCode);


        // showLoading on a LoadingRequestCallback is called only after send has returned.
        builder.send();

        // 加载框控制
        if (callback!=null && callback instanceof LoadingRequestCallback) {
            ((LoadingRequestCallback) callback).showLoading();
        }
    }
}
