/*
 * Callback run when the user clicks the forget-password view in PasswordDialog.
 */
package com.dorrafen.dialog;

public interface ForgetPasswordListener {

    void onForgetPassword();

}
