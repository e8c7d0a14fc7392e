/*
 * Holds the process-wide plugin configuration: the API url and extra settings read from a
 * per-environment properties file in the app's assets, plus the partner credentials passed to
 * init. init must run before getInstance, which otherwise throws IllegalStateException. Only the
 * first successful init builds the instance; later calls keep it even when given other arguments,
 * though they still reject null ones.
 */
package com.dorrafen.superpayment;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class PluginConfig {

    private static PluginConfig instance;

    public static PluginConfig getInstance() {
        if (instance == null) {
            throw new IllegalStateException("you must init first");
        }
        return instance;
    }

    public static void init(Context context, String environment, String partnerId, String partnerKey) {

        if (context == null || environment == null || partnerId == null || partnerKey == null) {
            throw new IllegalArgumentException();
        }

        // The instance is assigned only after the file has loaded and the config is built. A
        // failed load therefore leaves it null, and init can be tried again.
        if (instance == null) {

            Properties properties = new Properties();
            InputStream in = null;
            try {
                in = context.getAssets().open(
                    "openapi_env_" + environment.toLowerCase() + ".properties");
                properties.load(in);
            }
            catch (IOException e) {
                throw new IllegalStateException(e.getMessage(), e);
            }
            finally {
                if (in != null) {
                    try {
                        in.close();
                    }
                    catch (IOException ignored) {
                    }
                }
            }

            PluginConfig config = new PluginConfig();
            // getProperty returns null when the file has no url key, so getUrl can return null.
            config.setUrl(properties.getProperty("url"));
            config.setPartnerId(partnerId);
            config.setPartnerKey(partnerKey);

            Map<String, String> extras = new HashMap<String, String>();
            Enumeration<?> enumeration = properties.propertyNames();
            for (; enumeration.hasMoreElements(); ) {
                String key = (String) enumeration.nextElement();
                // Every key except url is copied if its value is non-empty; a line with an empty
                // value is left out of extras.
                if (key != null && key.length() != 0 && !"url".equals(key)) {
                    String value = properties.getProperty(key);
                    if (value != null && value.length() != 0) {
                        extras.put(key, value);
                    }
                }
            }
            config.extras.putAll(extras);

            instance = config;
        }

    }

    private String url;
    private String partnerId;
    private String partnerKey;

    private Map<String, String> extras = new HashMap<String, String>();

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerKey(String partnerKey) {
        this.partnerKey = partnerKey;
    }

    public String getPartnerKey() {
        return partnerKey;
    }

    /**
     * Returns the field itself, so a caller's change is seen by every later reader.
     */
    public Map<String, String> getExtras() {
        return extras;
    }
}
