/*
 * Reports a device description to the server and returns the assigned report id through the
 * listener. The method reads the URL, partner id and partner key from PluginConfig. It posts the
 * service name, partner id and fourteen device fields as an uncached request. DeviceInfoCallback
 * parses the reply and forwards the result or error.
 */
package com.dorrafen.api;

import com.dorrafen.net.ApiRequest;
import com.dorrafen.net.RequestBuilder;
import com.dorrafen.net.ResultListener;
import com.dorrafen.net.StartAwareListener;
import com.dorrafen.superpayment.PluginConfig;
import com.dorrafen.superpayment.model.ReportDeviceInfo;

public final class DeviceInfoApi {

    /**
     * 设备信息上报
     * 
     * @param appName 应用名称
     * @param appVer app版本
     * @param brand 品牌
     * @param deviceId 设备标志码
     * @param deviceType 设备类型
     * @param jailbreak 是否越狱
     * @param model 型号
     * @param network 网络
     * @param pixel 分辨率
     * @param product 名称
     * @param screen 大小
     * @param sdkVer sdk
     * @param sim 电话供应商
     * @param sysName 系统
     */
    public static void reportDeviceInfo(String appName, String appVer,
        String brand, String deviceId, String deviceType, String jailbreak,
        String model, String network, String pixel, String product,
        String screen, String sdkVer, String sim, String sysName,
        final ResultListener<ReportDeviceInfo> handler) {
        // The callback must exist before the builder, which is constructed around it.
        DeviceInfoCallback callback = new DeviceInfoCallback(handler);
        String URL = PluginConfig.getInstance().getUrl();
        String partnerId = PluginConfig.getInstance().getPartnerId();
        String partnerKey = PluginConfig.getInstance().getPartnerKey();

        RequestBuilder<ReportDeviceInfo> builder =
            new RequestBuilder<ReportDeviceInfo>(callback);
        builder.setExtras(PluginConfig.getInstance().getExtras());
        builder.setPartnerKey(partnerKey);
        builder.setCacheEnabled(false);
        ApiRequest r = builder.getRequest();
        r.setPost(true);
        r.setUrl(URL);

        // This request goes to the same URL as the other calls, and the service value
        // distinguishes it.
        r.addParam("service", "mpayDeviceInfo");
        r.addParam("partnerId", partnerId);

        // Each of the fourteen fields is sent under a parameter name identical to its argument
        // name, as a string. For example, jailbreak and pixel are sent in whatever text form the
        // caller chose.
        r.addParam("appName", appName);
        r.addParam("appVer", appVer);
        r.addParam("brand", brand);
        r.addParam("deviceId", deviceId);
        r.addParam("deviceType", deviceType);
        r.addParam("jailbreak", jailbreak);
        r.addParam("model", model);
        r.addParam("network", network);
        r.addParam("pixel", pixel);
        r.addParam("product", product);
        r.addParam("screen", screen);
        r.addParam("sdkVer", sdkVer);
        r.addParam("sim", sim);
        r.addParam("sysName", sysName);
        // The listener learns the request started only after it is sent.
        builder.send();
        if (handler instanceof StartAwareListener) {
           ((StartAwareListener)handler).onStart();
        }
    }
}
