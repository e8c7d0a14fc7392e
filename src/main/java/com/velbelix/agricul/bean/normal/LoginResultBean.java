package com.velbelix.agricul.bean.normal;

/**
 * The reply to a login: the user, the token and the user's permissions.
 */
public class LoginResultBean {
    private String userid;
    private String token;
    private UserPermission uiyp;

    public String getUserid() {
        return userid;
    }

    public String getToken() {
        return token;
    }

    public UserPermission getUiyp() {
        return uiyp;
    }

    /**
     * The permissions as the login reply names them (bean.normal.UserPermission).
     */
    public static class UserPermission extends com.velbelix.agricul.bean.normal.UserPermission {
    }
}
