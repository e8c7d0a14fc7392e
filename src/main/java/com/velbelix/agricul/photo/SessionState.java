package com.velbelix.agricul.photo;

/**
 * The login state under the name the request layer and the screens use: the same check as
 * photo.login.LoginChecker (a non-blank stored token).
 */
public class SessionState extends com.velbelix.agricul.photo.login.LoginChecker {

    public static class LoginChecker extends com.velbelix.agricul.photo.login.LoginChecker {
    }
}
