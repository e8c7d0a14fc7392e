/*
 * Pays a trade with a bound card. The ResultListener is wrapped in a PayCallback, and the builder
 * takes its extras and the partner key from PluginConfig with caching off. The POST request
 * carries the service name, the partner id and the seven caller values. The result that reaches
 * the listener holds only the trade status text.
 */
package com.dorrafen.api;

import com.dorrafen.net.ApiRequest;
import com.dorrafen.net.RequestBuilder;
import com.dorrafen.net.ResultListener;
import com.dorrafen.net.StartAwareListener;
import com.dorrafen.superpayment.PluginConfig;
import com.dorrafen.superpayment.model.PaymentResult;

public final class PaymentApi {

    /**
     * 绑定卡支付
     * 
     * @param pactNo 协议编号
     * @param password 支付密码（加密），免密支付时为null
     * @param payChannel 支付渠道
     * @param payMode 支付模式 NORMAL/MICROPAY
     * @param tradeNo 交易流水号
     * @param userId 用户号
     * @param verifyCode 大额交易短信验证码
     */
    public static void pay(String pactNo, String password, String payChannel, String payMode, String tradeNo, String userId, String verifyCode, final ResultListener<PaymentResult> handler) {
        PayCallback callback = new PayCallback(handler);
        String URL = PluginConfig.getInstance().getUrl();
        String partnerId = PluginConfig.getInstance().getPartnerId();
        String partnerKey = PluginConfig.getInstance().getPartnerKey();

        RequestBuilder<PaymentResult> builder = new RequestBuilder<PaymentResult>(callback);
        builder.setExtras(PluginConfig.getInstance().getExtras());
        builder.setPartnerKey(partnerKey);
        builder.setCacheEnabled(false);

        ApiRequest r = builder.getRequest();
        r.setPost(true);
        r.setUrl(URL);
        r.addParam("service", "mpayCardPay");
        r.addParam("partnerId", partnerId);
        r.addParam("pactNo", pactNo);
        // password is added as passed, with no check here; a null value is handed to addParam
        // unchanged.
        r.addParam("password", password);
        r.addParam("payChannel", payChannel);
        r.addParam("payMode", payMode);
        r.addParam("tradeNo", tradeNo);
        r.addParam("userId", userId);
        r.addParam("verifyCode", verifyCode);
        // send() runs before onStart; only a StartAwareListener gets that call, and a null handler
        // still lets the request go out.
        builder.send();

        if (handler instanceof StartAwareListener) {
           ((StartAwareListener)handler).onStart();
        }
    }
}
