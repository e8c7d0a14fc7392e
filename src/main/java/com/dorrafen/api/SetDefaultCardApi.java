/*
 * Makes one bound card the user's default, identified by its pact number. It reads the URL,
 * partner id and partner key from PluginConfig. It then builds an uncached POST with the service
 * name, partner id, pact number and user id, and sends it. SetDefaultCardCallback reports the
 * outcome to the listener.
 */
package com.dorrafen.api;

import com.dorrafen.net.ApiRequest;
import com.dorrafen.net.RequestBuilder;
import com.dorrafen.net.ResultListener;
import com.dorrafen.net.StartAwareListener;
import com.dorrafen.superpayment.PluginConfig;
import com.dorrafen.superpayment.model.SetDefaultCardResult;

public final class SetDefaultCardApi {

    /**
     * 设置默认银行卡
     * 
     * @param pactNo 协议编号
     * @param userId 用户号
     */
    public static void setDefaultCard(String pactNo, String userId,
        final ResultListener<SetDefaultCardResult> handler) {
        // A null handler is accepted; the callback checks for null itself.
        SetDefaultCardCallback callback = new SetDefaultCardCallback(handler);
        String URL = PluginConfig.getInstance().getUrl();
        String partnerId = PluginConfig.getInstance().getPartnerId();
        String partnerKey = PluginConfig.getInstance().getPartnerKey();

        RequestBuilder<SetDefaultCardResult> builder =
            new RequestBuilder<SetDefaultCardResult>(callback);
        builder.setExtras(PluginConfig.getInstance().getExtras());
        builder.setPartnerKey(partnerKey);
        builder.setCacheEnabled(false);
        ApiRequest r = builder.getRequest();
        r.setPost(true);
        r.setUrl(URL);

        r.addParam("service", "mpaySettingDefaultBankCard");
        r.addParam("partnerId", partnerId);

        // pactNo uses the same name as the field BindCardCallback reads from a bind reply.
        r.addParam("pactNo", pactNo);
        r.addParam("userId", userId);
        // The listener's onStart follows send() and runs only for StartAwareListener handlers.
        builder.send();
        if (handler instanceof StartAwareListener) {
           ((StartAwareListener)handler).onStart();
        }
    }
}
