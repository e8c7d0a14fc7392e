/*
 * Collects the SMS code and the new password twice, checks them, and then calls ResetPayPwdApi.
 * The call sends the password encrypted by PayCheckUtil, the token given to create, and the cached
 * user id. create puts the phone, token and targetClass in the arguments. onCreate reads only
 * targetClass, while the phone and token are read from the arguments where they are needed.
 * initViews builds the form and hosts a CaptchaFragment as a child. The confirm button calls
 * resetPassword, and on success ResetPwdCallback navigates to targetClass.
 */
package com.dorrafen.pwdsettings;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.api.ResetPayPwdApi;
import com.dorrafen.cache.DataCache;
import com.dorrafen.captcha.CaptchaFragment;
import com.dorrafen.http.RequestCallback;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.EditTextClearWatcher;
import com.dorrafen.superpayment.utils.PayCheckUtil;
import com.dorrafen.superpayment.utils.ToastUtil;

/**
 * The last step of forgot password, after the card check: the SMS code sent to the card's phone
 * and the new password twice. Once it is set, the flow goes back to the screen that started it.
 */
public class RetrievePwdStepFactory extends BaseActivityFragment {

    private Class<? extends Fragment> targetClass;
    private CaptchaFragment captchaFragment;
    private EditText pwdEdit;
    private EditText confirmEdit;

    /**
     * Declared to return Fragment, so callers cannot reach this class's members without a cast.
     */
    public static Fragment create(String phone, String token, Class<? extends Fragment> targetClass) {
        RetrievePwdStepFactory fragment = new RetrievePwdStepFactory();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("token", token);
        bundle.putSerializable("targetClass", targetClass);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        targetClass = (Class<? extends Fragment>) getArguments().getSerializable("targetClass");
    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.sp_settings_resendpmtpwd_factivity);
        TitleBar titleBar = findView(R.id.sp_settings_resendpmtpwd_factivity_titlebar);
        titleBar.setTitleText(R.string.sp_settings_retrievepmtpwd);
        TextView tipView = findView(R.id.sp_settings_resendpmtpwd_factivity_tip_tv);
        // The tip fills the placeholder in sp_check_captcha_send_label with the phone from the
        // arguments, after PayCheckUtil masks it.
        tipView.setText(String.format(getResString(R.string.sp_check_captcha_send_label),
                PayCheckUtil.maskPhoneNumber(getArguments().getString("phone"))));
        pwdEdit = findView(R.id.sp_settings_resendpmtpwd_factivity_setpwd_et);
        confirmEdit = findView(R.id.sp_settings_resendpmtpwd_factivity_confirmpwd_et);
        pwdEdit.addTextChangedListener(new EditTextClearWatcher(pwdEdit,
                (ImageView) findView(R.id.sp_settings_resendpmtpwd_factivity_pwdclear_iv)));
        confirmEdit.addTextChangedListener(new EditTextClearWatcher(confirmEdit,
                (ImageView) findView(R.id.sp_settings_resendpmtpwd_factivity_confirmclear_iv)));
        findView(R.id.sp_settings_resendpmtpwd_factivity_next_btn).setOnClickListener(new ResetNextClickListener(this));
        // Reuses a captcha child the child FragmentManager has already restored, and creates one
        // only when none is found. This keeps a single CaptchaFragment in the container when the
        // fragment is recreated.
        captchaFragment = (CaptchaFragment) getChildFragmentManager()
                .findFragmentById(R.id.sp_settings_resendpmtpwd_captchacontainer_fl);
        if (captchaFragment == null) {
            captchaFragment = CaptchaFragment.sentOnce();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.sp_settings_resendpmtpwd_captchacontainer_fl, captchaFragment).commit();
        }
    }

    /** The same checks as when a password is set while binding a card. */
    final void resetPassword() {
        // captchaFragment is assigned in initViews, so this method must not run earlier. The
        // confirm button that calls it is also wired in initViews.
        String code = captchaFragment.getVerifyCode();
        String pwd = pwdEdit.getText().toString();
        // The checks run in order (code empty, code format, password empty, confirmation empty,
        // mismatch), and the first failure shows its toast and stops. For example, "123456"
        // confirmed as "123465" passes every emptiness check and fails only at the comparison.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(getActivity(), getResString(R.string.sp_toast_noverifycode));
        } else if (!PayCheckUtil.isSixDigitCode(code)) {
            ToastUtil.showToast(getActivity(), getResString(R.string.sp_toast_invalidate_verifycode));
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showToast(getActivity(), getResString(R.string.sp_toast_nopmtpwd));
        } else if (TextUtils.isEmpty(confirmEdit.getText())) {
            ToastUtil.showToast(getActivity(), getResString(R.string.sp_toast_norepmtpwd));
        } else if (!pwd.equals(confirmEdit.getText().toString())) {
            ToastUtil.showToast(getActivity(), getResString(R.string.sp_validate_pwdnotsame));
        } else {
            UserInfo userInfo = (UserInfo) DataCache.getInstance().get("user_info");
            // The password is encrypted before the request is sent. The token is the one handed to
            // create by the card check step.
            ResetPayPwdApi.resetPayPwd(PayCheckUtil.encryptWithUserKey(pwd), getArguments().getString("token"),
                    userInfo.getUserId(), code, new ResetPwdCallback(getActivity()));
        }
    }

    /** The new password is set: back to the screen the flow started from. */
    private final class ResetPwdCallback extends RequestCallback<Void> {

        ResetPwdCallback(Context context) {
            super(context);
        }

        @Override
        public void onSuccess(Void result) {
            // Calls the base handling first, then navigates.
            super.onSuccess(result);
            // The request can finish after the fragment has left its activity. In that case
            // getActivity() returns null and navigation is skipped.
            if (getActivity() != null) {
                // Goes to the class read in onCreate, which is the screen that started the
                // forgot-password flow.
                navigateTo(targetClass);
            }
        }
    }
}
