/*
 * Sends the SMS-code confirmation that completes binding a card and can set the pay password in
 * the same call. The ResultListener is wrapped in a ConfirmSignCallback, and the builder takes its
 * extras and the partner key from PluginConfig with caching off. The POST request carries the
 * service name, partner id, pact number, password and verify code.
 */
package com.dorrafen.api;

import com.dorrafen.net.ApiRequest;
import com.dorrafen.net.RequestBuilder;
import com.dorrafen.net.ResultListener;
import com.dorrafen.net.StartAwareListener;
import com.dorrafen.superpayment.PluginConfig;
import com.dorrafen.superpayment.model.ConfirmSign;

public final class ConfirmSignApi {

    /**
     * 绑卡确认（短信验证码，可同时设置支付密码）
     * 
     * @param pactNo 协议编号
     * @param payPassword 支付密码（加密），可为空
     * @param verifyCode 短信验证码
     */
    public static void confirmSign(String pactNo, String payPassword, String verifyCode, final ResultListener<ConfirmSign> handler) {
        ConfirmSignCallback callback = new ConfirmSignCallback(handler);
        String URL = PluginConfig.getInstance().getUrl();
        String partnerId = PluginConfig.getInstance().getPartnerId();
        String partnerKey = PluginConfig.getInstance().getPartnerKey();

        RequestBuilder<ConfirmSign> builder = new RequestBuilder<ConfirmSign>(callback);
        builder.setExtras(PluginConfig.getInstance().getExtras());
        builder.setPartnerKey(partnerKey);
        builder.setCacheEnabled(false);

        ApiRequest r = builder.getRequest();
        r.setPost(true);
        r.setUrl(URL);
        r.addParam("service", "mpayBindCardConfirm");
        r.addParam("partnerId", partnerId);
        r.addParam("pactNo", pactNo);
        r.addParam("payPassword", payPassword);
        r.addParam("verifyCode", verifyCode);
        // A StartAwareListener gets onStart only after send() returns; other handlers, and a null
        // one, get no start call.
        builder.send();

        if (handler instanceof StartAwareListener) {
           ((StartAwareListener)handler).onStart();
        }
    }
}
