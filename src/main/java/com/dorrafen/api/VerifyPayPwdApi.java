/*
 * Checks the pay password for a user. The ResultListener is wrapped in a VerifyPayPwdCallback, and
 * the builder takes its extras and the partner key from PluginConfig with caching off. The POST
 * request carries the service name, partner id, password, user id and user type.
 */
package com.dorrafen.api;

import com.dorrafen.net.ApiRequest;
import com.dorrafen.net.RequestBuilder;
import com.dorrafen.net.ResultListener;
import com.dorrafen.net.StartAwareListener;
import com.dorrafen.superpayment.PluginConfig;
import com.dorrafen.superpayment.model.VerifyPayPwdResult;

public final class VerifyPayPwdApi {

    /**
     * 校验支付密码
     * 
     * @param payPassword 支付密码（加密）
     * @param userId 用户号
     * @param userType 用户类型
     */
    public static void verifyPayPwd(String payPassword, String userId, String userType, final ResultListener<VerifyPayPwdResult> handler) {
        VerifyPayPwdCallback callback = new VerifyPayPwdCallback(handler);
        String URL = PluginConfig.getInstance().getUrl();
        String partnerId = PluginConfig.getInstance().getPartnerId();
        String partnerKey = PluginConfig.getInstance().getPartnerKey();

        RequestBuilder<VerifyPayPwdResult> builder = new RequestBuilder<VerifyPayPwdResult>(callback);
        builder.setExtras(PluginConfig.getInstance().getExtras());
        builder.setPartnerKey(partnerKey);
        builder.setCacheEnabled(false);

        ApiRequest r = builder.getRequest();
        r.setPost(true);
        r.setUrl(URL);
        r.addParam("service", "mpayVerifyPayPassword");
        r.addParam("partnerId", partnerId);
        r.addParam("payPassword", payPassword);
        r.addParam("userId", userId);
        r.addParam("userType", userType);
        // onStart, if any, comes after send(); only StartAwareListener handlers get it, and a null
        // handler is skipped.
        builder.send();

        if (handler instanceof StartAwareListener) {
           ((StartAwareListener)handler).onStart();
        }
    }
}
