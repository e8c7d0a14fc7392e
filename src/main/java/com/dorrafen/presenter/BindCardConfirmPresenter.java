/*
 * Confirms a card-binding signature and then loads the user's information. confirmSign or
 * confirmSignWithPassword prepares the password, and requestConfirmSign shows loading and calls
 * ConfirmSignApi with a ConfirmSignCallback. That callback either reports failure or calls
 * loadUser on the UserInfoLoader, whose BindCardSuccessListener and BindCardCancelListener report
 * back through this presenter's successCallback and loadingCallback. Those two fields are
 * package-private so the helper classes can reach them.
 */
package com.dorrafen.presenter;

import android.content.Context;

import com.dorrafen.api.ConfirmSignApi;
import com.dorrafen.log.AppLog;
import com.dorrafen.progress.ProgressControl;
import com.dorrafen.progress.ResultCallback;
import com.dorrafen.superpayment.utils.PayCheckUtil;

public class BindCardConfirmPresenter extends BasePresenter {

    private Context context;

    ResultCallback<Void> successCallback;
    ProgressControl loadingCallback;
    /**
     * Holds a UserInfoLoader despite its name; its listeners route the outcome back to this
     * presenter.
     */
    UserInfoLoader bindCardPresenter;

    public BindCardConfirmPresenter(Context context, ResultCallback<Void> successCallback, ProgressControl loadingCallback) {
        this.context = context;
        this.successCallback = successCallback;
        this.loadingCallback = loadingCallback;

        // Both listeners keep a reference to this presenter and read its callback fields when the
        // loader finishes.
        BindCardCancelListener userInfoCancelListener = new BindCardCancelListener(this);
        BindCardSuccessListener userInfoSuccessListener = new BindCardSuccessListener(this);

        bindCardPresenter = new UserInfoLoader(context, userInfoSuccessListener, userInfoCancelListener);
    }

    /**
     * ConfirmSignApi.confirmSign takes the password before the verify code, the reverse of this
     * method's parameter order.
     */
    private void requestConfirmSign(String userId, String verifyCode, String password) {
        try {
            // show dialog
            if(loadingCallback!=null) {
                loadingCallback.showLoading();
            }

            ConfirmSignApi.confirmSign(userId, password, verifyCode, new ConfirmSignCallback(this, context));
        } catch (Exception ex) {
            AppLog.debug("BindCardConfirmPresenter", "requestConfirmSign: ");

            if(loadingCallback!=null) {
                loadingCallback.hideLoading();
            }
            if(successCallback!=null) {
                successCallback.onFailure(null);
            }
        }
    }

    /**
     * @param userId 用户id
     * @param verifyCode 验证码
     */
    public void confirmSign(String userId, String verifyCode) {
        // Passes a null password, which is sent unencrypted.
        confirmSignWithPassword(userId, verifyCode, null);
    }

    /**
     *
     * @param userId
     * @param verifyCode
     * @param password password为null或为空字符串时不加密
     */
    public void confirmSignWithPassword(String userId, String verifyCode, String password) {
        // Only a non-empty password is encrypted: "1234" goes through
        // PayCheckUtil.encryptWithUserKey, while "" and null are passed on unchanged.
        requestConfirmSign(userId, verifyCode, (password!=null&&password.length()>0)? PayCheckUtil.encryptWithUserKey(password):password);
    }
}
