/*
 * Posts the "mpayBindResendSMS" service call with the partner ID and the given pact number, using
 * the URL, partner key and extras from PluginConfig in the same way as ReceivingConfirmPayRequest.
 * ResendSmsCallback turns the reply into a ReSendMessage for the caller. The builder's progress
 * display is off; instead, a LoadingRequestCallback gets showLoading after the request is sent.
 */
package com.dorrafen.api;

import com.dorrafen.net.ApiRequest;
import com.dorrafen.http.LoadingRequestCallback;
import com.dorrafen.net.RequestBuilder;
import com.dorrafen.http.RequestCallback;
import com.dorrafen.superpayment.PluginConfig;
import com.dorrafen.superpayment.model.ReSendMessage;

public final class ResendSmsRequest {

    public static void resendSms(String pactNo, final RequestCallback<ReSendMessage> callback) {
        ResendSmsCallback baseCallback = new ResendSmsCallback(callback);

        // 基础参数
        final String url = PluginConfig.getInstance().getUrl();
        final String partnerId = PluginConfig.getInstance().getPartnerId();
        final String signKey = PluginConfig.getInstance().getPartnerKey();


        final RequestBuilder<ReSendMessage> builder = new RequestBuilder<ReSendMessage>(
                baseCallback
        );
        builder.setExtras(PluginConfig.getInstance().getExtras());
        builder.setPartnerKey(signKey);
        // Progress is left to the caller's callback, not the builder.
        builder.setShowProgress(false);

        ApiRequest params = builder.getRequest();
        params.setPost(true);
        params.setUrl(url);
        // 接口定义参数
        params.addParam("service", "mpayBindResendSMS");
        params.addParam("partnerId", partnerId);
        params.addParam("pactNo", pactNo);

        // The request is sent before showLoading is called.
        builder.send();


        // 加载框控制
        if (callback!=null && callback instanceof LoadingRequestCallback) {
            ((LoadingRequestCallback) callback).showLoading();
        }
    }

}
