/*
 * Unbinds a card from a user, identified by its pact number and confirmed by the payment password.
 * It reads the URL, partner id and partner key from PluginConfig. It builds an uncached POST with
 * the service name, partner id and the three values. UnbindCardCallback reports the outcome to the
 * listener.
 */
package com.dorrafen.api;

import com.dorrafen.net.ApiRequest;
import com.dorrafen.net.RequestBuilder;
import com.dorrafen.net.ResultListener;
import com.dorrafen.net.StartAwareListener;
import com.dorrafen.superpayment.PluginConfig;
import com.dorrafen.superpayment.model.UnSignResult;

public final class UnbindCardApi {

    /**
     * 银行卡解绑
     * 
     * @param pactNo 协议编号
     * @param payPassword 支付密码
     * @param userId 用户号
     */
    public static void unbindCard(String pactNo, String payPassword,
        String userId, final ResultListener<UnSignResult> handler) {
        // The callback is built first because the builder takes it at construction.
        UnbindCardCallback callback = new UnbindCardCallback(handler);
        String URL = PluginConfig.getInstance().getUrl();
        String partnerId = PluginConfig.getInstance().getPartnerId();
        String partnerKey = PluginConfig.getInstance().getPartnerKey();

        RequestBuilder<UnSignResult> builder = new RequestBuilder<UnSignResult>(callback);
        builder.setExtras(PluginConfig.getInstance().getExtras());
        builder.setPartnerKey(partnerKey);
        builder.setCacheEnabled(false);
        ApiRequest r = builder.getRequest();
        r.setPost(true);
        r.setUrl(URL);

        r.addParam("service", "mpayUnBindBankCard");
        r.addParam("partnerId", partnerId);

        // pactNo has the same parameter name as the value a bind reply supplies.
        r.addParam("pactNo", pactNo);
        r.addParam("payPassword", payPassword);
        r.addParam("userId", userId);
        // Sending happens before the optional onStart call.
        builder.send();
        if (handler instanceof StartAwareListener) {
           ((StartAwareListener)handler).onStart();
        }
    }
}
