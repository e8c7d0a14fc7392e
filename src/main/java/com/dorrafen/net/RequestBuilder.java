/*
 * Collects a call's fields, signs them with the partner key, and sends them as a URL-encoded form,
 * by POST in the body or by GET in the query string. The body is built on the calling thread when
 * send runs. The HTTP exchange and callback.parseResult run on the shared executor, and the
 * outcome is posted to the main thread as deliver or handleError. Callers fill getRequest() first,
 * because later changes to it are not sent.
 */
package com.dorrafen.net;

import android.os.Handler;
import android.os.Looper;

import com.dorrafen.executor.ExecutorPool;
import com.dorrafen.http.ApiError;
import com.dorrafen.log.AppLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds, signs and sends one gateway call. The call runs on the SDK's executor; its outcome is
 * handed to the callback on the main thread.
 */
public class RequestBuilder<T> {

    private static final String TAG = "RequestBuilder";

    /**
     * Bound to the main looper, so outcomes reach the callback on the UI thread whichever thread
     * called send.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final ResponseCallback<T> callback;
    private final ApiRequest request = new ApiRequest();
    private final Map<String, String> extras = new HashMap<String, String>();
    private String partnerKey;

    public RequestBuilder(ResponseCallback<T> callback) {
        this.callback = callback;
    }

    /**
     * Fields sent with every call (the environment's extra settings).
     */
    public void setExtras(Map<String, String> extras) {
        if (extras != null) {
            this.extras.putAll(extras);
        }
    }

    /**
     * The key the call is signed with; it is never sent.
     */
    public void setPartnerKey(String partnerKey) {
        this.partnerKey = partnerKey;
    }

    /**
     * No answer is cached: every call reaches the gateway.
     */
    public void setCacheEnabled(boolean cacheEnabled) {
    }

    /**
     * The builder shows no progress of its own; callers show it through their callback.
     */
    public void setShowProgress(boolean showProgress) {
    }

    public ApiRequest getRequest() {
        return request;
    }

    public void send() {
        final String url = request.getUrl();
        final boolean post = request.isPost();
        // Signed and encoded here, before the task is queued, so the body reflects the request as
        // it stands when send is called.
        final String body = encode(signedParams());
        ExecutorPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                ApiError error = null;
                try {
                    result = callback.parseResult(ApiResponse.parse(exchange(url, post, body)));
                }
                catch (ApiError e) {
                    error = e;
                }
                catch (Exception e) {
                    AppLog.debug(TAG, "send: " + e.getMessage(), e);
                    error = ApiError.create(e);
                }
                final T finalResult = result;
                final ApiError finalError = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only one of handleError and deliver runs for each call.
                        if (finalError != null) {
                            callback.handleError(finalError);
                        }
                        else {
                            callback.deliver(finalResult);
                        }
                    }
                });
            }
        });
    }

    /**
     * The call's fields plus the extras, signed: sign = MD5 of the fields sorted by name as
     * k=v&k=v followed by the partner key (hex, lower case).
     */
    private Map<String, String> signedParams() {
        TreeMap<String, String> params = new TreeMap<String, String>();
        // Extras go in first, so a request field with the same name replaces an extra; the TreeMap
        // keeps names sorted for both the signature and the body.
        params.putAll(extras);
        params.putAll(request.getParams());
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(e.getKey()).append('=').append(e.getValue());
        }
        // The key is appended with no separator, and signType and sign are added only afterwards,
        // so neither is signed. Example: fields b=2 and a=1 with key K sign the text a=1&b=2K.
        text.append(partnerKey == null ? "" : partnerKey);
        params.put("signType", "MD5");
        params.put("sign", md5(text.toString()));
        return params;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0..255, so each byte gives exactly
                // two lower-case hex digits, 32 in all.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        }
        catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(Map<String, String> params) {
        try {
            StringBuilder s = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (s.length() > 0) {
                    s.append('&');
                }
                // Keys and values are form-encoded as UTF-8, in the sorted order of the signed
                // map.
                s.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            return s.toString();
        }
        catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String exchange(String url, boolean post, String form) throws Exception {
        // For GET the form is appended to the url, after & if the url already has a query, else
        // after ?.
        HttpURLConnection c = (HttpURLConnection) new URL(post ? url : url + (url.contains("?") ? "&" : "?") + form).openConnection();
        try {
            // Connecting times out after 15 seconds and reading after 30; either timeout throws,
            // and send reports it with code -1.
            c.setConnectTimeout(15000);
            c.setReadTimeout(30000);
            if (post) {
                c.setDoOutput(true);
                c.setRequestMethod("POST");
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = c.getOutputStream();
                out.write(form.getBytes("UTF-8"));
                out.close();
            }
            // Any status outside 200..299 is thrown here, so an error page's body is never parsed.
            if (c.getResponseCode() / 100 != 2) {
                throw new IllegalStateException("HTTP " + c.getResponseCode());
            }
            InputStream in = c.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toString("UTF-8");
        }
        finally {
            // Runs even when writing, the status check or reading throws.
            c.disconnect();
        }
    }
}
