package com.velbelix.agricul.photo.cache;

import com.velbelix.agricul.base.AppHolder;
import com.velbelix.agricul.bean.dbbean.ResponBean;
import com.velbelix.agricul.utils.Logger;

/**
 * Static helper that stores and reads responses keyed by request URL, delegating to
 * com.velbelix.agricul.cache.ResponseCache.
 */
public class ResponseCache extends AppHolder {
    /**
     * 存储响应数据
     *
     * @param url  请求地址
     * @param json 请求返回的string数据
     */
    public static void saveResponse(String url, String json) {
        final ResponBean responBean = new ResponBean();
        responBean.setResponstr(json);
        responBean.setUrl(url);
        // An existing entry for this url is updated rather than a second one being saved.
        if (com.velbelix.agricul.cache.ResponseCache.getInstance(getApp()).findResponseByUrl(url) != null) {
            com.velbelix.agricul.cache.ResponseCache.getInstance(getApp()).updateResponse(responBean);
        } else {
            com.velbelix.agricul.cache.ResponseCache.getInstance(getApp()).saveResponse(responBean);
        }
    }

    /**
     * 加载缓存
     *
     * @param url 请求地址
     * @return ResponBean
     */
    public static ResponBean loadResponse(String url) {
        // A null result (nothing stored for the url) is passed to the caller unchanged, so callers
        // must handle it.
        ResponBean responBean = com.velbelix.agricul.cache.ResponseCache.getInstance(getApp()).findResponseByUrl(url);
        if (responBean != null) {
            Logger.logError(String.format("cache:%s", responBean.getResponstr()));
        }
        return responBean;
    }
}
