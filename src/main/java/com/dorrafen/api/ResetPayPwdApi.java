/*
 * Sets a new pay password in the forgotten-password flow. The ResultListener is wrapped in a
 * ResetPayPwdCallback, and the builder takes its extras and the partner key from PluginConfig with
 * caching off. The POST request carries the service name, partner id, new password, the token from
 * the earlier card check, the user id and the verify code.
 */
package com.dorrafen.api;

import com.dorrafen.net.ApiRequest;
import com.dorrafen.net.RequestBuilder;
import com.dorrafen.net.ResultListener;
import com.dorrafen.net.StartAwareListener;
import com.dorrafen.superpayment.PluginConfig;

public final class ResetPayPwdApi {

    /**
     * 找回支付密码：设置新的支付密码
     *
     * @param payPassword 新支付密码（已加密）
     * @param token 验卡返回的令牌
     * @param userId 用户号
     * @param verifyCode 短信验证码
     */
    public static void resetPayPwd(String payPassword, String token, String userId, String verifyCode, final ResultListener<Void> handler) {
        ResetPayPwdCallback callback = new ResetPayPwdCallback(handler);
        String URL = PluginConfig.getInstance().getUrl();
        String partnerId = PluginConfig.getInstance().getPartnerId();
        String partnerKey = PluginConfig.getInstance().getPartnerKey();

        RequestBuilder<Void> builder = new RequestBuilder<Void>(callback);
        builder.setExtras(PluginConfig.getInstance().getExtras());
        builder.setPartnerKey(partnerKey);
        builder.setCacheEnabled(false);

        ApiRequest r = builder.getRequest();
        r.setPost(true);
        r.setUrl(URL);
        r.addParam("service", "mpayResetPayPassword");
        r.addParam("partnerId", partnerId);
        r.addParam("payPassword", payPassword);
        r.addParam("token", token);
        r.addParam("userId", userId);
        r.addParam("verifyCode", verifyCode);
        // A StartAwareListener gets onStart once send() has returned; a null handler gets no call.
        builder.send();

        if (handler instanceof StartAwareListener) {
           ((StartAwareListener)handler).onStart();
        }
    }
}
