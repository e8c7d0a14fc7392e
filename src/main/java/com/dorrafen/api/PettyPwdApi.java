/*
 * Updates a user's small-amount password-free payment settings: the per-payment limit and the
 * on/off switch, confirmed by the payment password. It reads the URL, partner id and partner key
 * from PluginConfig. It builds an uncached POST with the service name, partner id and four values,
 * then sends it. PettyPwdCallback reports the outcome to the listener.
 */
package com.dorrafen.api;

import com.dorrafen.net.ApiRequest;
import com.dorrafen.net.RequestBuilder;
import com.dorrafen.net.ResultListener;
import com.dorrafen.net.StartAwareListener;
import com.dorrafen.superpayment.PluginConfig;
import com.dorrafen.superpayment.model.UpdateMicroPayResult;

public final class PettyPwdApi {

    /**
     * 更新小额免密信息
     * 
     * @param microMaxAmount 小额免密支付单笔限额
     * @param microPayStatus 是否小额免密开关
     * @param payPassword 支付密码
     * @param userId 用户号
     */
    public static void updateMicroPay(String microMaxAmount,
        String microPayStatus, String payPassword, String userId,
        final ResultListener<UpdateMicroPayResult> handler) {
        // A null handler is tolerated by both the callback and the start notice below.
        PettyPwdCallback callback = new PettyPwdCallback(handler);
        String URL = PluginConfig.getInstance().getUrl();
        String partnerId = PluginConfig.getInstance().getPartnerId();
        String partnerKey = PluginConfig.getInstance().getPartnerKey();

        RequestBuilder<UpdateMicroPayResult> builder =
            new RequestBuilder<UpdateMicroPayResult>(callback);
        builder.setExtras(PluginConfig.getInstance().getExtras());
        builder.setPartnerKey(partnerKey);
        builder.setCacheEnabled(false);
        ApiRequest r = builder.getRequest();
        r.setPost(true);
        r.setUrl(URL);

        r.addParam("service", "mpayUpdatePettyPwdSetting");
        r.addParam("partnerId", partnerId);

        // The limit and the switch are strings sent as given. No range or format check is applied
        // to the amount here.
        r.addParam("microMaxAmount", microMaxAmount);
        r.addParam("microPayStatus", microPayStatus);
        // The payment password goes into the same parameter set as every other value.
        r.addParam("payPassword", payPassword);
        r.addParam("userId", userId);
        // onStart is called after send() and only for StartAwareListener handlers.
        builder.send();
        if (handler instanceof StartAwareListener) {
           ((StartAwareListener)handler).onStart();
        }
    }
}
