package com.velbelix.agricul.api;

import com.velbelix.agricul.base.AppHolder;
import com.velbelix.agricul.bean.dbbean.ResponBean;
import com.velbelix.agricul.photo.cache.ResponseCache;
import com.velbelix.agricul.utils.AppUtils;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.x;

/**
 * Sends the requests ApiService builds: a POST through xUtils that asks for ResponseInfo, so that
 * TokenResponseParser stores the reply's token headers, then hands the body to the callback.
 */
public class ApiClient {

    /** Directory for the app's local files; ImageLoader joins a relative path to it. */
    public static String FILE_PATH = AppHolder.getApp() == null || AppHolder.getApp().getExternalFilesDir(null) == null
            ? "" : AppHolder.getApp().getExternalFilesDir(null).getAbsolutePath() + "/";

    /**
     * @param fromCache when true, a good reply is kept in ResponseCache and a reply kept earlier
     *                  answers the call when the server can't be reached.
     */
    public static <T> void send(final boolean fromCache, JsonRequestParams params, final ResponseCallback<T> callback) {
        final String key = params.getUri() + params.getBodyContent();
        callback.onStart();
        x.http().post(params, new Callback.CommonCallback<ResponseInfo>() {
            @Override
            public void onSuccess(ResponseInfo info) {
                if (fromCache) {
                    ResponseCache.saveResponse(key, info.getBody());
                }
                callback.parseResponse(info.getBody());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (isOnCallback) {
                    // the callback itself threw: it has had its reply already
                    ex.printStackTrace();
                    return;
                }
                if (ex instanceof HttpException) {
                    HttpException http = (HttpException) ex;
                    if (!callback.onError(http.getCode(), http.getMessage())) {
                        AppUtils.showShortToast(http.getMessage());
                    }
                    return;
                }
                ResponBean cached = fromCache ? ResponseCache.loadResponse(key) : null;
                if (cached != null) {
                    callback.parseResponse(cached.getResponstr());
                } else if (!callback.onError(-1, String.valueOf(ex.getMessage()))) {
                    AppUtils.showShortToast(String.valueOf(ex.getMessage()));
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
