/*
 * Builds and sends two card requests: binding a new card, and listing the cards bound to a user.
 * Each method reads the URL, partner id and partner key from the PluginConfig singleton. It then
 * builds an uncached POST through RequestBuilder with a service name, the partner id and its own
 * arguments. After sending, it notifies the handler if that handler is a StartAwareListener. Bind
 * replies return through BindCardCallback as a RegisterAndSign. List replies go through
 * QueryBindCardCallback as a QueryBindCard.
 */
package com.dorrafen.api;

import com.dorrafen.net.ApiRequest;
import com.dorrafen.net.RequestBuilder;
import com.dorrafen.net.ResultListener;
import com.dorrafen.net.StartAwareListener;
import com.dorrafen.superpayment.PluginConfig;
import com.dorrafen.superpayment.model.QueryBindCard;
import com.dorrafen.superpayment.model.RegisterAndSign;

public final class BindCardApi {

    /**
     * 绑定新卡
     * 
     * @param cardNo 银行卡号
     * @param certNo 证件号
     * @param cvv cvv2
     * @param mobileNo 手机号
     * @param realName 姓名
     * @param userId 用户号
     * @param userType 会员类型
     * @param validDate 信用卡有效期
     */
    public static void bindCard(String cardNo, String certNo, String cvv,
        String mobileNo, String realName, String userId, String userType,
        String validDate, final ResultListener<RegisterAndSign> handler) {
        // The callback is created before the builder because the builder takes it in its
        // constructor.
        BindCardCallback callback = new BindCardCallback(handler);
        String URL = PluginConfig.getInstance().getUrl();
        String partnerId = PluginConfig.getInstance().getPartnerId();
        String partnerKey = PluginConfig.getInstance().getPartnerKey();

        RequestBuilder<RegisterAndSign> builder =
            new RequestBuilder<RegisterAndSign>(callback);
        builder.setExtras(PluginConfig.getInstance().getExtras());
        builder.setPartnerKey(partnerKey);
        // Every request method in this package disables caching the same way.
        builder.setCacheEnabled(false);
        ApiRequest r = builder.getRequest();
        r.setPost(true);
        r.setUrl(URL);

        // All requests here post to the same configured URL, so the service value is what names
        // the operation.
        r.addParam("service", "mpayBindCard");
        r.addParam("partnerId", partnerId);

        // The eight card and holder values are added exactly as passed. Null or empty arguments
        // are not checked at this point.
        r.addParam("cardNo", cardNo);
        r.addParam("certNo", certNo);
        r.addParam("cvv", cvv);
        r.addParam("mobileNo", mobileNo);
        r.addParam("realName", realName);
        r.addParam("userId", userId);
        r.addParam("userType", userType);
        r.addParam("validDate", validDate);
        builder.send();
        // The start notice comes after send(), and only for handlers that implement
        // StartAwareListener.
        if (handler instanceof StartAwareListener) {
           ((StartAwareListener)handler).onStart();
        }
    }

    /**
     * 查询绑卡列表
     *
     * @param bizType 业务类型
     * @param userId 用户号
     */
    public static void queryBindCardList(String bizType, String userId,
        final ResultListener<QueryBindCard> handler) {
        // The list query uses a different callback from bindCard, so its reply is parsed into a
        // QueryBindCard rather than a RegisterAndSign.
        QueryBindCardCallback callback = new QueryBindCardCallback(handler);
        String URL = PluginConfig.getInstance().getUrl();
        String partnerId = PluginConfig.getInstance().getPartnerId();
        String partnerKey = PluginConfig.getInstance().getPartnerKey();

        RequestBuilder<QueryBindCard> builder = new RequestBuilder<QueryBindCard>(callback);
        builder.setExtras(PluginConfig.getInstance().getExtras());
        builder.setPartnerKey(partnerKey);
        builder.setCacheEnabled(false);

        ApiRequest r = builder.getRequest();
        r.setPost(true);
        r.setUrl(URL);
        // The list query sends only the service, partner id, business type and user id.
        r.addParam("service", "queryMpayBindCardList");
        r.addParam("partnerId", partnerId);
        r.addParam("bizType", bizType);
        r.addParam("userId", userId);
        builder.send();

        // The same ordering applies here: send first, then the optional start notice.
        if (handler instanceof StartAwareListener) {
           ((StartAwareListener)handler).onStart();
        }
    }
}
