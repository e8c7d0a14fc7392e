/*
 * Builds and sends the supported-bank query for one business type. A RequestBuilder is made around
 * a QuerySupportBankCallback that wraps the caller's callback, takes its extras and partner key
 * from the PluginConfig singleton, and exposes an ApiRequest that is set to POST to the configured
 * URL with the service name, partner id and bizType before send() is called.
 */
package com.dorrafen.api;

import com.dorrafen.http.LoadingRequestCallback;
import com.dorrafen.http.RequestCallback;
import com.dorrafen.net.ApiRequest;
import com.dorrafen.net.RequestBuilder;
import com.dorrafen.superpayment.PluginConfig;
import com.dorrafen.superpayment.model.QuerySupportBankResult;

/**
 * Sends "queryMpaySupportBank": the banks the gateway supports for a business type.
 */
public final class ApiService {

    /**
     * @param bizType 业务类型
     */
    public static void querySupportBank(String bizType, final RequestCallback<QuerySupportBankResult> callback) {
        QuerySupportBankCallback baseCallback = new QuerySupportBankCallback(callback);
        // 基础参数
        final String url = PluginConfig.getInstance().getUrl();
        final String partnerId = PluginConfig.getInstance().getPartnerId();
        final String signKey = PluginConfig.getInstance().getPartnerKey();

        final RequestBuilder<QuerySupportBankResult> builder = new RequestBuilder<QuerySupportBankResult>(
                baseCallback
        );
        builder.setExtras(PluginConfig.getInstance().getExtras());
        builder.setPartnerKey(signKey);
        // Builder progress is off here because loading is signalled through the callback after
        // sending.
        builder.setShowProgress(false);

        ApiRequest params = builder.getRequest();
        params.setPost(true);
        params.setUrl(url);
        // 接口定义参数
        params.addParam("service", "queryMpaySupportBank");
        params.addParam("partnerId", partnerId);
        params.addParam("bizType", bizType);
        // send() is issued before any showLoading call; a null callback, or one that is not a
        // LoadingRequestCallback, skips that step but the request still goes out.
        builder.send();

        // 加载框控制
        if (callback != null && callback instanceof LoadingRequestCallback) {
            ((LoadingRequestCallback) callback).showLoading();
        }
    }
}
