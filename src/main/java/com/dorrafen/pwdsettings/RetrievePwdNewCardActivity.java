/*
 * Form for retrieving the payment password by verifying a card not yet bound. The user enters card
 * number, name, ID number and phone, and validateInputs checks them. onNextClick sends them with
 * the cached user's id to CardVerifyApi, where RetrievePwdRequest opens the next step with the
 * phone and the returned token. targetClass comes in through the fragment arguments and is passed
 * on to that step.
 */
package com.dorrafen.pwdsettings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorrafen.api.CardVerifyApi;
import com.dorrafen.bindcard.BankCardInputFragment;
import com.dorrafen.cache.DataCache;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.EditTextClearWatcher;
import com.dorrafen.superpayment.utils.PayCheckUtil;
import com.dorrafen.superpayment.utils.ToastUtil;

public class RetrievePwdNewCardActivity extends BaseActivityFragment {
    private TitleBar titleBar;

    private EditText usernameEt;

    private EditText certNoEt;

    private EditText phoneEt;

    private ImageView usernameClear;

    private ImageView certNoClear;

    private ImageView phoneClear;

    private Button nextButton;

    private BankCardInputFragment cardNumFragment;

    private UserInfo userInfo;
    Class<? extends Fragment> targetClass;


    /**
     * Stores the target class in the arguments so onCreate can restore it, also after the system
     * recreates the fragment.
     */
    public static RetrievePwdNewCardActivity newInstance(  Class<? extends Fragment> targetClass) {
        RetrievePwdNewCardActivity fragment = new RetrievePwdNewCardActivity();
        Bundle bundle = new Bundle();
        bundle.putSerializable("targetClass",targetClass);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reachable only through NextClickListener, which initContentView attaches only when user info
     * is cached.
     */
    final void onNextClick() {
        if (validateInputs()) {

            // The fields are read again after validation; the phone is also kept in
            // RetrievePwdRequest for the following step.
            String cardNo = cardNumFragment.getCardNum();
            String certno = certNoEt.getText().toString();
            String phone = phoneEt.getText().toString();
            String username = usernameEt.getText().toString();

            // The empty string and "1" are passed as given; the user id comes from the record
            // cached at initContentView.
            CardVerifyApi.verifyCard(cardNo, certno, phone, "", username,
                    "1", userInfo.getUserId(),
                    new RetrievePwdRequest(this, getActivity(), phone));
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast. With an empty
     * card number and an empty phone, only the missing-card toast appears.
     */
    private boolean validateInputs() {
        boolean result = false;
        if (TextUtils.isEmpty(cardNumFragment.getCardNum())) {
            ToastUtil.showToast(getActivity(), getResString(R.string.sp_toast_nocardno));
        }
        else if (!cardNumFragment.isCardValid()) {
            ToastUtil.showToast(getActivity(), getResString(R.string.sp_toast_bankNumNotValid));
        }
        else if (TextUtils.isEmpty(usernameEt.getText().toString())) {
            ToastUtil.showToast(getActivity(), getResString(R.string.sp_toast_userNameNotValid));
        }
        else if (TextUtils.isEmpty(certNoEt.getText().toString())) {
            ToastUtil.showToast(getActivity(), getResString(R.string.sp_toast_nocertno));
        }
        else if (TextUtils.isEmpty(phoneEt.getText().toString())) {
            ToastUtil.showToast(getActivity(), getResString(R.string.sp_toast_nophonenum));
        }
        else if (!PayCheckUtil.isPhoneNumber(phoneEt.getText().toString())) {
            ToastUtil.showToast(getActivity(), getResString(R.string.sp_toast_phoneNumNotValid));
        }
        else if (!PayCheckUtil.isIdCardNumber(certNoEt.getText()
                .toString())) {
            ToastUtil.showToast(getActivity(), getResString(R.string.sp_toast_certNoNotValid));
        }
        else {
            result = true;
        }

        return result;
    }

    /**
     * Without an attached activity no card input fragment is set up.
     */
    private void initCardNumFragment() {
        if (getActivity() != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            cardNumFragment = (BankCardInputFragment) fragmentManager
                    .findFragmentById(R.id.sp_settings_retrievepmtpwd_newcard_factivity_cardnumcontainer_fl);
            // Reusing the child fragment already in the container, as after recreation, avoids
            // stacking a second card input.
            if (cardNumFragment == null) {
                cardNumFragment = BankCardInputFragment.newInstance();
                fragmentManager.beginTransaction().replace(R.id.sp_settings_retrievepmtpwd_newcard_factivity_cardnumcontainer_fl,
                        cardNumFragment).commit();
            }
        }
    }

    @Override
    public void initContentView() {
        setContentLayout(R.layout.sp_settings_retrevepmtpwd_newcard_factivity);
        titleBar = (TitleBar) findView(R.id.sp_settings_retrievepmtpwd_newcard_factivity_titlebar);
        usernameEt = (EditText) findView(R.id.sp_settings_retrievepmtpwd_newcard_factivity_username_et);
        usernameClear = (ImageView) findView(
                R.id.sp_settings_retrievepmtpwd_newcard_factivity_usernameclear_iv);
        certNoEt = (EditText) findView(R.id.sp_settings_retrievepmtpwd_newcard_factivity_certno_et);
        certNoClear = (ImageView) findView(R.id.sp_settings_retrievepmtpwd_newcard_factivity_certnoclear_iv);
        phoneEt = (EditText) findView(R.id.sp_settings_retrievepmtpwd_newcard_factivity_phonenum_et);
        phoneClear = (ImageView) findView(R.id.sp_settings_retrievepmtpwd_newcard_factivity_phonenumclear_iv);
        nextButton = (Button) findView(R.id.sp_settings_retrievepmtpwd_newcard_factivity_next_btn);

        usernameEt.addTextChangedListener(new EditTextClearWatcher(usernameEt, usernameClear));
        certNoEt.addTextChangedListener(new EditTextClearWatcher(certNoEt, certNoClear));
        phoneEt.addTextChangedListener(new EditTextClearWatcher(phoneEt, phoneClear));

        // The card fragment is set up before user info is read, so the form shows even when the
        // next button gets no listener.
        initCardNumFragment();

        titleBar.setTitleText("找回支付密码");

        // The record read here is kept in a field and used later by onNextClick for the user id.
        userInfo = (UserInfo) DataCache.getInstance().get("user_info");

        // Without cached user info the next button gets no listener, so onNextClick cannot run with
        // a null user.
        if (userInfo == null) {
            ToastUtil.showToast(getActivity(), getResString(R.string.sp_toast_noneuserinfo));
        }
        else {
            nextButton.setOnClickListener(new NextClickListener(this));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance, which puts targetClass into the arguments.
        targetClass = (Class<? extends Fragment>) getArguments().getSerializable("targetClass");
    }
}
