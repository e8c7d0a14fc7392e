/*
 * Sends a card BIN lookup for one card number and reports the outcome to the caller's listener.
 * The request is an uncached POST to the configured URL that carries the service name, partner id
 * and card number. CardBinCallback turns the reply into a BindCardBin.
 */
package com.dorrafen.api;

import com.dorrafen.net.ApiRequest;
import com.dorrafen.net.RequestBuilder;
import com.dorrafen.net.ResultListener;
import com.dorrafen.net.StartAwareListener;
import com.dorrafen.superpayment.PluginConfig;
import com.dorrafen.superpayment.model.BindCardBin;

public final class CardBinApi {

    /**
     * 卡BIN查询
     * 
     * @param cardNo 银行卡号
     */
    public static void checkCardNo(String cardNo, final ResultListener<BindCardBin> handler) {
        // A null handler is allowed here. It simply receives no start notice below.
        CardBinCallback callback = new CardBinCallback(handler);
        String URL = PluginConfig.getInstance().getUrl();
        String partnerId = PluginConfig.getInstance().getPartnerId();
        String partnerKey = PluginConfig.getInstance().getPartnerKey();

        RequestBuilder<BindCardBin> builder = new RequestBuilder<BindCardBin>(callback);
        builder.setExtras(PluginConfig.getInstance().getExtras());
        builder.setPartnerKey(partnerKey);
        builder.setCacheEnabled(false);
        ApiRequest r = builder.getRequest();
        r.setPost(true);
        r.setUrl(URL);

        r.addParam("service", "mpayCardNoCheck");
        r.addParam("partnerId", partnerId);

        r.addParam("cardNo", cardNo);
        builder.send();
        // onStart runs only after send() returns, and only for StartAwareListener handlers.
        if (handler instanceof StartAwareListener) {
           ((StartAwareListener)handler).onStart();
        }
    }
}
