/*
 * Callback that receives the non-empty text of PasswordDialog's password field when pay is
 * clicked.
 */
package com.dorrafen.dialog;

public interface PasswordListener {
    /**
     * 用户输入密码并点击支付后回调
     *
     * @param password
     */
    void onPasswordEntered(String password);

}
