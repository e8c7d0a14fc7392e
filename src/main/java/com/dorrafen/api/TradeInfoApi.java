/*
 * Looks up one trade by its trade number and returns its details through the listener. The method
 * reads the URL, partner id and partner key from PluginConfig. It posts the service name, partner
 * id and trade number without caching. TradeInfoCallback fills a TradeInfo from the reply.
 */
package com.dorrafen.api;

import com.dorrafen.net.ApiRequest;
import com.dorrafen.net.RequestBuilder;
import com.dorrafen.net.ResultListener;
import com.dorrafen.net.StartAwareListener;
import com.dorrafen.superpayment.PluginConfig;
import com.dorrafen.superpayment.model.TradeInfo;

public final class TradeInfoApi {

    /**
     * 查询交易信息
     * 
     * @param tradeNo 交易流水号
     */
    public static void queryTradeInfo(String tradeNo,
        final ResultListener<TradeInfo> handler) {
        // The handler may be null; the callback and the instanceof check below both allow it.
        TradeInfoCallback callback = new TradeInfoCallback(handler);
        String URL = PluginConfig.getInstance().getUrl();
        String partnerId = PluginConfig.getInstance().getPartnerId();
        String partnerKey = PluginConfig.getInstance().getPartnerKey();

        RequestBuilder<TradeInfo> builder = new RequestBuilder<TradeInfo>(callback);
        builder.setExtras(PluginConfig.getInstance().getExtras());
        builder.setPartnerKey(partnerKey);
        builder.setCacheEnabled(false);
        ApiRequest r = builder.getRequest();
        r.setPost(true);
        r.setUrl(URL);

        r.addParam("service", "queryMpayTradeInfo");
        r.addParam("partnerId", partnerId);

        // The trade number is the only argument-derived parameter.
        r.addParam("tradeNo", tradeNo);
        builder.send();
        // onStart runs only after send(), and only for StartAwareListener handlers.
        if (handler instanceof StartAwareListener) {
           ((StartAwareListener)handler).onStart();
        }
    }
}
