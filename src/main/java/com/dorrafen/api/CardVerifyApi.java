/*
 * Sends the bank-card check that opens a forgotten-password reset. The ResultListener is wrapped
 * in a CardVerifyCallback, and the builder takes its extras and the partner key from PluginConfig
 * with caching off. The POST request carries the service name, the partner id and the seven caller
 * values. On success the listener gets a ForgetPayPwdResult holding the token that
 * ResetPayPwdApi.resetPayPwd later sends.
 */
package com.dorrafen.api;

import com.dorrafen.net.ApiRequest;
import com.dorrafen.net.RequestBuilder;
import com.dorrafen.net.ResultListener;
import com.dorrafen.net.StartAwareListener;
import com.dorrafen.superpayment.PluginConfig;
import com.dorrafen.superpayment.model.ForgetPayPwdResult;

public final class CardVerifyApi {

    /**
     * 找回支付密码：验证银行卡
     * 
     * @param cardNo 银行卡号
     * @param certNo 证件号
     * @param mobileNo 手机号
     * @param pactNo 协议编号
     * @param realName 姓名
     * @param type 验证类型
     * @param userId 用户号
     */
    public static void verifyCard(String cardNo, String certNo, String mobileNo, String pactNo, String realName, String type, String userId, final ResultListener<ForgetPayPwdResult> handler) {
        CardVerifyCallback callback = new CardVerifyCallback(handler);
        String URL = PluginConfig.getInstance().getUrl();
        String partnerId = PluginConfig.getInstance().getPartnerId();
        String partnerKey = PluginConfig.getInstance().getPartnerKey();

        RequestBuilder<ForgetPayPwdResult> builder = new RequestBuilder<ForgetPayPwdResult>(callback);
        builder.setExtras(PluginConfig.getInstance().getExtras());
        builder.setPartnerKey(partnerKey);
        builder.setCacheEnabled(false);

        ApiRequest r = builder.getRequest();
        r.setPost(true);
        r.setUrl(URL);
        r.addParam("service", "mpayForgetPwdCardVerify");
        r.addParam("partnerId", partnerId);
        r.addParam("cardNo", cardNo);
        r.addParam("certNo", certNo);
        r.addParam("mobileNo", mobileNo);
        r.addParam("pactNo", pactNo);
        r.addParam("realName", realName);
        r.addParam("type", type);
        r.addParam("userId", userId);
        // onStart is called only after send() returns and only for a StartAwareListener; a null
        // handler fails the instanceof test, so nothing is called and the request is still sent.
        builder.send();

        if (handler instanceof StartAwareListener) {
           ((StartAwareListener)handler).onStart();
        }
    }
}
