/*
 * Finishes a login by saving the user and the session values to preferences. It then either opens
 * the main screen or resumes a pending order submission.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.bean.dbbean.UserDBBean;
import com.velbelix.agricul.bean.normal.LoginResultBean;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.cache.SharedPrefs;
import com.velbelix.agricul.api.ResponseCallback;

class LoginCallback extends ResponseCallback<LoginResultBean> {
    private final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResultBean result, String message) {
        if (result != null) {
            // The user record, token, user id and the mobile typed into the login field are saved
            // before any navigation.
            UserDBBean.setInstance(activity.context, new UserDBBean(result));
            SharedPrefs.putString("token", result.getToken());
            SharedPrefs.putString("userid", result.getUserid());
            SharedPrefs.putString("usermobile", activity.mobileInput.getText().toString());
        } else {
            // A null result still leaves a non-empty fixed placeholder in "token", so later token
            // checks see a value.
            SharedPrefs.putString("token", "商城项目，不需要token");
        }

        // A null orderSubmit means login was not started from checkout, so the main screen opens;
        // otherwise the order is resubmitted and the login screen closes.
        if (activity.orderSubmit == null) {
            Navigator.getInstance().openMainChecked(activity.context, true);
        } else {
            Navigator.getInstance().submitOrder(activity.orderSubmit);
            activity.finish();
        }
    }

    @Override
    public boolean onError(int errorCode, String errorMsg) {
        // Logs the error message on the activity before the base callback's own error handling.
        activity.logError(errorMsg);
        return super.onError(errorCode, errorMsg);
    }
}
