/*
 * Asks the server to resend the payment-receiving verification SMS for a token and reports the
 * outcome to the listener. The method reads the URL, partner id and partner key from PluginConfig.
 * It posts the service name, partner id and token without caching, and ReceivingResendCallback
 * delivers the result.
 */
package com.dorrafen.api;

import com.dorrafen.net.ApiRequest;
import com.dorrafen.net.RequestBuilder;
import com.dorrafen.net.ResultListener;
import com.dorrafen.net.StartAwareListener;
import com.dorrafen.superpayment.PluginConfig;
import com.dorrafen.superpayment.model.ReceivingResendMsgResult;

public final class ReceivingResendApi {

    /**
     * 重新获取收款验证码
     * 
     * @param token 收款验证码token
     */
    public static void resendReceivingMsg(String token,
        final ResultListener<ReceivingResendMsgResult> handler) {
        // The callback wraps the handler and tolerates a null one.
        ReceivingResendCallback callback = new ReceivingResendCallback(handler);
        String URL = PluginConfig.getInstance().getUrl();
        String partnerId = PluginConfig.getInstance().getPartnerId();
        String partnerKey = PluginConfig.getInstance().getPartnerKey();

        RequestBuilder<ReceivingResendMsgResult> builder =
            new RequestBuilder<ReceivingResendMsgResult>(callback);
        builder.setExtras(PluginConfig.getInstance().getExtras());
        builder.setPartnerKey(partnerKey);
        builder.setCacheEnabled(false);
        ApiRequest r = builder.getRequest();
        r.setPost(true);
        r.setUrl(URL);

        r.addParam("service", "mpayReceivingReSendSms");
        r.addParam("partnerId", partnerId);

        // token is the only call-specific parameter.
        r.addParam("token", token);
        builder.send();
        // The start notice follows send() and needs a StartAwareListener handler.
        if (handler instanceof StartAwareListener) {
           ((StartAwareListener)handler).onStart();
        }
    }
}
