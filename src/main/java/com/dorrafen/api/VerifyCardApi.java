/*
 * Sends a four-element check (card number, ID number, mobile number and real name) tied to a trade
 * number. It reads the URL, partner id and partner key from PluginConfig. It posts these values
 * with the service name and partner id as an uncached request. VerifyCardCallback returns the
 * resulting token through the listener.
 */
package com.dorrafen.api;

import com.dorrafen.net.ApiRequest;
import com.dorrafen.net.RequestBuilder;
import com.dorrafen.net.ResultListener;
import com.dorrafen.net.StartAwareListener;
import com.dorrafen.superpayment.PluginConfig;
import com.dorrafen.superpayment.model.VerifyCardResult;

public final class VerifyCardApi {

    /**
     * 四元素验证
     * 
     * @param cardNo 银行卡号
     * @param certNo 证件号
     * @param mobileNo 手机号
     * @param realName 姓名
     * @param tradeNo 交易流水号
     */
    public static void verifyCard(String cardNo, String certNo, String mobileNo,
        String realName, String tradeNo, final ResultListener<VerifyCardResult> handler) {
        // The callback wraps the handler, which may be null.
        VerifyCardCallback callback = new VerifyCardCallback(handler);
        String URL = PluginConfig.getInstance().getUrl();
        String partnerId = PluginConfig.getInstance().getPartnerId();
        String partnerKey = PluginConfig.getInstance().getPartnerKey();

        RequestBuilder<VerifyCardResult> builder =
            new RequestBuilder<VerifyCardResult>(callback);
        builder.setExtras(PluginConfig.getInstance().getExtras());
        builder.setPartnerKey(partnerKey);
        builder.setCacheEnabled(false);
        ApiRequest r = builder.getRequest();
        r.setPost(true);
        r.setUrl(URL);

        r.addParam("service", "mpayFourElementVerify");
        r.addParam("partnerId", partnerId);

        // The four checked values and the trade number are added as passed, with no local
        // validation.
        r.addParam("cardNo", cardNo);
        r.addParam("certNo", certNo);
        r.addParam("mobileNo", mobileNo);
        r.addParam("realName", realName);
        r.addParam("tradeNo", tradeNo);
        // onStart is called after send(), and only for StartAwareListener handlers.
        builder.send();
        if (handler instanceof StartAwareListener) {
           ((StartAwareListener)handler).onStart();
        }
    }
}
