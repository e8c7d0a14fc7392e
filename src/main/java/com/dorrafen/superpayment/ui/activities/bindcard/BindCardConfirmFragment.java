/*
 * Collects a six-digit captcha and a payment password typed twice, then asks the presenter to
 * confirm the card-binding contract, and on success moves to the fragment class given at creation.
 * newInstance packs the contract number, phone and target class into arguments, and onCreate
 * unpacks them. When no phone was passed, onCreate falls back to the cached user's number.
 * initViews builds the form, embeds the captcha child fragment and shows the masked phone. The
 * next button runs validateInputs and calls the presenter only when it passes; the reply comes
 * back through onSuccess or onFailure, because this fragment is the presenter's ResultCallback.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.cache.DataCache;
import com.dorrafen.captcha.CaptchaFragment;
import com.dorrafen.http.ApiError;
import com.dorrafen.presenter.BindCardConfirmPresenter;
import com.dorrafen.progress.ProgressDialogHelper;
import com.dorrafen.progress.ResultCallback;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.EditTextClearWatcher;
import com.dorrafen.superpayment.utils.PayCheckUtil;
import com.dorrafen.superpayment.utils.ToastUtil;

/**
 * Lets the user enter the captcha and set the payment password to confirm
 * binding a card.
 */
public class BindCardConfirmFragment extends BaseActivityFragment implements ResultCallback<Void> {
    private String pactNo;
    private String mobileNo;
    private UserInfo userInfo;

    /**
     * Fragment class opened after a successful confirm; it travels through the arguments as a
     * Serializable, which every Class is.
     */
    private Class<? extends Fragment> targetClass;

    private TitleBar titleBar;
    private TextView tipText;
    private EditText pwdEdit;
    private ImageView pwdClearIcon;
    private EditText confirmPwdEdit;
    private ImageView confirmClearIcon;
    private CaptchaFragment captchaFragment;
    private Button nextButton;

    private BindCardConfirmPresenter presenter;

    /**
     * These keys must match the ones read back in onCreate.
     */
    public static BindCardConfirmFragment newInstance(String pactNo, String mobileNo, Class<? extends Fragment> targetClass) {
        BindCardConfirmFragment bindCardConfirmFragment = new BindCardConfirmFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pactNo", pactNo);
        bundle.putString("mobileNo", mobileNo);
        bundle.putSerializable("targetClass", targetClass);
        bindCardConfirmFragment.setArguments(bundle);
        return bindCardConfirmFragment;
    }

    /**
     * Reuses the captcha fragment already in the container, or adds a new one.
     */
    private void addCaptchaFragment() {
        if (getActivity() == null) {
            return;
        }
        FragmentManager fm = getChildFragmentManager();
        // Looking in the container first keeps a captcha fragment that the child fragment manager
        // restored, so a second one is not stacked on top.
        captchaFragment = (CaptchaFragment) fm.findFragmentById(R.id.sp_bindcard_confirmandset_captchacontainer_fl);
        if (captchaFragment == null) {
            // The captcha fragment is built with the same contract number that the confirm request
            // later sends, so pactNo must already be set.
            captchaFragment = CaptchaFragment.newInstance(pactNo);
            fm.beginTransaction().replace(R.id.sp_bindcard_confirmandset_captchacontainer_fl, captchaFragment).commit();
        }
    }

    /**
     * Only the first password field is sent; the confirm field matters only for the equality check
     * in validateInputs.
     */
    final void onNextClick() {
        if (validateInputs()) {
            String verifyCode = captchaFragment.getVerifyCode();
            String password = pwdEdit.getText().toString();
            presenter.confirmSignWithPassword(pactNo, verifyCode, password);
        }
    }

    /**
     * Shows a toast for the first invalid input.
     *
     * @return true if the captcha and both password fields are valid
     */
    private boolean validateInputs() {
        // Checks run in order and stop at the first failure, so a valid captcha with an empty
        // password shows only the missing-password toast.
        if (captchaFragment.getVerifyCode() == null) {
            ToastUtil.showToast(getActivity(), stringOf(R.string.sp_toast_noverifycode));
        } else if (!PayCheckUtil.isSixDigitCode(captchaFragment.getVerifyCode())) {
            ToastUtil.showToast(getActivity(), stringOf(R.string.sp_toast_invalidate_verifycode));
        } else if (TextUtils.isEmpty(pwdEdit.getText().toString())) {
            ToastUtil.showToast(getActivity(), stringOf(R.string.sp_toast_nopmtpwd));
        } else if (TextUtils.isEmpty(confirmPwdEdit.getText().toString())) {
            ToastUtil.showToast(getActivity(), stringOf(R.string.sp_toast_norepmtpwd));
        } else if (!confirmPwdEdit.getText().toString().equals(pwdEdit.getText().toString())) {
            ToastUtil.showToast(getActivity(), stringOf(R.string.sp_validate_pwdnotsame));
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onSuccess(Void result) {
        // Goes to the class passed to newInstance.
        goToFragment(targetClass);
    }

    @Override
    public void onFailure(ApiError error) {
        // A null error shows nothing and leaves the user on the form.
        if (error != null) {
            ToastUtil.showToast(getActivity(), error.getMessage());
        }
    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.sp_bindcard_confirmandset_factivity);
        titleBar = (TitleBar) findView(
                R.id.sp_bindcard_confirmandset_factivity_titlebar);
        tipText = (TextView) findView(
                R.id.sp_bindcard_confirmandset_factivity_tip_tv);
        pwdEdit = (EditText) findView(
                R.id.sp_bindcard_confirmandset_factivity_setpwd_et);
        pwdClearIcon = (ImageView) findView(
                R.id.sp_bindcard_confirmandset_factivity_pwdclear_iv);
        confirmPwdEdit = (EditText) findView(
                R.id.sp_bindcard_confirmandset_factivity_confirmpwd_et);
        confirmClearIcon = (ImageView) findView(
                R.id.sp_bindcard_confirmandset_factivity_confirmclear_iv);
        nextButton = (Button) findView(
                R.id.sp_bindcard_confirmandset_factivity_next_btn);

        // Each watcher ties one password field to its own clear icon.
        pwdEdit.addTextChangedListener(
                new EditTextClearWatcher(pwdEdit, pwdClearIcon));
        confirmPwdEdit.addTextChangedListener(
                new EditTextClearWatcher(confirmPwdEdit, confirmClearIcon));

        titleBar.setTitleText(R.string.sp_settings_setpmtpwd);
        nextButton.setOnClickListener(new NextClickListener(this));

        // Depends on pactNo and mobileNo, which onCreate has already read from the arguments.
        addCaptchaFragment();
        String phone = PayCheckUtil.maskPhoneNumber(mobileNo);
        // The masked phone fills the placeholder in the tip format string.
        tipText.setText(String.format(stringOf(R.string.sp_check_captcha_send_label), phone));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter must exist before the next button is tapped; it gets this fragment as its
        // result callback and a progress dialog helper built on the fragment's context.
        presenter = new BindCardConfirmPresenter(null, this,
                new ProgressDialogHelper(getContext()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pactNo = getArguments().getString("pactNo");
        mobileNo = getArguments().getString("mobileNo");
        // Unchecked cast, matching the Class<? extends Fragment> stored in newInstance.
        targetClass = (Class<? extends Fragment>) getArguments()
                .getSerializable("targetClass");
        userInfo = (UserInfo) DataCache.getInstance().get("user_info");
        // A passed-in phone wins; the cached user's number is used only when none was given, and
        // mobileNo stays null when neither exists.
        if (mobileNo == null && userInfo != null) {
            mobileNo = userInfo.getMobileNo();
        }
    }

}
