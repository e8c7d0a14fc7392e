/*
 * Queries the partner's configuration with only the service name and partner id as POST params.
 * The builder takes its extras and the partner key from PluginConfig with caching off, and a
 * PartnerConfigCallback turns the reply into a QueryPartnerConfig for the listener.
 */
package com.dorrafen.api;

import com.dorrafen.net.ApiRequest;
import com.dorrafen.net.RequestBuilder;
import com.dorrafen.net.ResultListener;
import com.dorrafen.net.StartAwareListener;
import com.dorrafen.superpayment.PluginConfig;
import com.dorrafen.superpayment.model.QueryPartnerConfig;

public final class PartnerConfigApi {

    /**
     * 查询合作商配置（支付渠道、限额）
     * 
     */
    public static void queryPartnerConfig(final ResultListener<QueryPartnerConfig> handler) {
        PartnerConfigCallback callback = new PartnerConfigCallback(handler);
        String URL = PluginConfig.getInstance().getUrl();
        String partnerId = PluginConfig.getInstance().getPartnerId();
        String partnerKey = PluginConfig.getInstance().getPartnerKey();

        RequestBuilder<QueryPartnerConfig> builder = new RequestBuilder<QueryPartnerConfig>(callback);
        builder.setExtras(PluginConfig.getInstance().getExtras());
        builder.setPartnerKey(partnerKey);
        builder.setCacheEnabled(false);

        ApiRequest r = builder.getRequest();
        r.setPost(true);
        r.setUrl(URL);
        r.addParam("service", "queryMpayPartnerConfig");
        r.addParam("partnerId", partnerId);
        // onStart follows send() and reaches only a StartAwareListener; a null handler is skipped
        // without error.
        builder.send();

        if (handler instanceof StartAwareListener) {
           ((StartAwareListener)handler).onStart();
        }
    }
}
