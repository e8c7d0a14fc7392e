/*
 * Places a fast-pay order for an existing trade. The ResultListener is wrapped in a
 * FastPayOrderCallback, and the builder takes its extras and the partner key from PluginConfig
 * with caching off. The POST request carries the service name, partner id, trade number and token,
 * plus deviceType, payChannel and wxAppid read from payBankOrderInfo. The reply becomes a
 * FastPaySDKPayResult holding forwardInfo.
 */
package com.dorrafen.api;

import com.dorrafen.net.ApiRequest;
import com.dorrafen.net.RequestBuilder;
import com.dorrafen.net.ResultListener;
import com.dorrafen.net.StartAwareListener;
import com.dorrafen.superpayment.PluginConfig;
import com.dorrafen.superpayment.model.FastPaySDKPayResult;
import com.dorrafen.superpayment.model.PayBankOrderInfo;

public final class FastPayApi {

    /**
     * 快捷支付下单（银联/微信）
     * 
     * @param tradeNo 交易流水号
     * @param token token
     * @param payBankOrderInfo 渠道、微信appId、设备类型
     */
    public static void payBankOrder(String tradeNo, String token, PayBankOrderInfo payBankOrderInfo,
        final ResultListener<FastPaySDKPayResult> handler) {
        FastPayOrderCallback callback = new FastPayOrderCallback(handler);
        String URL = PluginConfig.getInstance().getUrl();
        String partnerId = PluginConfig.getInstance().getPartnerId();
        String partnerKey = PluginConfig.getInstance().getPartnerKey();

        RequestBuilder<FastPaySDKPayResult> builder = new RequestBuilder<FastPaySDKPayResult>(callback);
        builder.setExtras(PluginConfig.getInstance().getExtras());
        builder.setPartnerKey(partnerKey);
        builder.setCacheEnabled(false);

        ApiRequest r = builder.getRequest();
        r.setPost(true);
        r.setUrl(URL);
        r.addParam("service", "mpayFastPayOrder");
        r.addParam("partnerId", partnerId);
        r.addParam("tradeNo", tradeNo);
        r.addParam("token", token);
        // payBankOrderInfo must not be null: its getters run here, before send(), so a null one
        // throws and no request goes out.
        r.addParam("deviceType", payBankOrderInfo.getDeviceType());
        r.addParam("payChannel", payBankOrderInfo.getPayChannel());
        r.addParam("wxAppid", payBankOrderInfo.getWxAppid());
        builder.send();

        if (handler instanceof StartAwareListener) {
           ((StartAwareListener)handler).onStart();
        }
    }
}
