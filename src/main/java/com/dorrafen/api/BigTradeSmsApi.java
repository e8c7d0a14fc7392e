/*
 * Sends the large-trade SMS verification request and passes its outcome to the caller's listener.
 * The method reads the URL, partner id and partner key from the PluginConfig singleton. It builds
 * an uncached POST carrying the service name, partner id, trade number and user id. A
 * BigTradeSmsCallback is handed to the builder so that replies and errors reach the listener.
 */
package com.dorrafen.api;

import com.dorrafen.net.ApiRequest;
import com.dorrafen.net.RequestBuilder;
import com.dorrafen.net.ResultListener;
import com.dorrafen.net.StartAwareListener;
import com.dorrafen.superpayment.PluginConfig;
import com.dorrafen.superpayment.model.SendMassTradeMsgResult;

public final class BigTradeSmsApi {

    /**
     * 大额交易短信验证码发送
     * 
     * @param tradeNo 交易流水号
     * @param userId 用户号
     */
    public static void confirmBigTradeSms(String tradeNo, String userId,
        final ResultListener<SendMassTradeMsgResult> handler) {
        // A null handler is accepted, because the callback checks for null before every call to
        // it.
        BigTradeSmsCallback callback = new BigTradeSmsCallback(handler);
        String URL = PluginConfig.getInstance().getUrl();
        String partnerId = PluginConfig.getInstance().getPartnerId();
        String partnerKey = PluginConfig.getInstance().getPartnerKey();

        RequestBuilder<SendMassTradeMsgResult> builder =
            new RequestBuilder<SendMassTradeMsgResult>(callback);
        builder.setExtras(PluginConfig.getInstance().getExtras());
        builder.setPartnerKey(partnerKey);
        builder.setCacheEnabled(false);
        ApiRequest r = builder.getRequest();
        r.setPost(true);
        r.setUrl(URL);

        r.addParam("service", "mpayBigTradeSmsVerify");
        r.addParam("partnerId", partnerId);

        r.addParam("tradeNo", tradeNo);
        r.addParam("userId", userId);
        builder.send();
        // onStart fires only after send() returns. A null handler fails the instanceof test, so it
        // gets no start notice.
        if (handler instanceof StartAwareListener) {
           ((StartAwareListener)handler).onStart();
        }
    }
}
