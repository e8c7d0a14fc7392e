/*
 * Read-only holder of version data. Code, name, description and download URL are all strings, so a
 * caller comparing version codes numerically must parse them first.
 */
package com.velbelix.agricul.bean.normal.uc;

/**
 * The latest version of the app.
 */
public class Uc_VersionBean {
    private String versionCode;
    private String versionName;
    private String versionDesc;
    private String versionDownloadUrl;

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public String getVersionDownloadUrl() {
        return versionDownloadUrl;
    }
}
