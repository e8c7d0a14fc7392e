/*
 * Treats the user as logged in when the saved "token" preference is not blank.
 */
package com.velbelix.agricul.photo.login;

import com.velbelix.agricul.cache.SharedPrefs;
import com.velbelix.agricul.utils.CollectionUtils;

public class LoginChecker {
    public static boolean isLoggedIn() {
        return CollectionUtils.isNotBlank(SharedPrefs.getString("token", ""));
    }
}
