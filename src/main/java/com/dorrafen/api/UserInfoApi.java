/*
 * Queries a user's account details by user id and user type and returns them through the listener.
 * It reads the URL, partner id and partner key from PluginConfig. It posts the service name,
 * partner id and the two arguments without caching. UserInfoCallback fills a UserInfo from the
 * reply.
 */
package com.dorrafen.api;

import com.dorrafen.net.ApiRequest;
import com.dorrafen.net.RequestBuilder;
import com.dorrafen.net.ResultListener;
import com.dorrafen.net.StartAwareListener;
import com.dorrafen.superpayment.PluginConfig;
import com.dorrafen.superpayment.model.UserInfo;

public final class UserInfoApi {

    /**
     * 查询用户信息
     * 
     * @param userId 用户号
     * @param userType 用户类型
     */
    public static void queryUserInfo(String userId, String userType,
        final ResultListener<UserInfo> handler) {
        // A null handler is allowed throughout this call.
        UserInfoCallback callback = new UserInfoCallback(handler);
        String URL = PluginConfig.getInstance().getUrl();
        String partnerId = PluginConfig.getInstance().getPartnerId();
        String partnerKey = PluginConfig.getInstance().getPartnerKey();

        RequestBuilder<UserInfo> builder = new RequestBuilder<UserInfo>(callback);
        builder.setExtras(PluginConfig.getInstance().getExtras());
        builder.setPartnerKey(partnerKey);
        builder.setCacheEnabled(false);
        ApiRequest r = builder.getRequest();
        r.setPost(true);
        r.setUrl(URL);

        r.addParam("service", "queryMpayUserInfo");
        r.addParam("partnerId", partnerId);

        // Both values are sent as given; neither is validated here.
        r.addParam("userId", userId);
        r.addParam("userType", userType);
        builder.send();
        // The start notice follows send(), and only for StartAwareListener handlers.
        if (handler instanceof StartAwareListener) {
           ((StartAwareListener)handler).onStart();
        }
    }
}
