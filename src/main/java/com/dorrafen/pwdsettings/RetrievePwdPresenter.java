/*
 * Collects the card number, name, ID number and phone for a bound card and checks them locally in
 * a fixed order. If all checks pass, it asks CardVerifyApi to verify them against the card's pact
 * number and the cached user id. create stores the card and targetClass in the arguments, and
 * onCreate reads them back, so both survive fragment recreation. initContentView wires the four
 * fields with their clear icons, and the next button's RetrieveNextClickListener calls verifyCard.
 * The server's answer goes to a ForgetPwdRequest built from this fragment, the activity and the
 * typed phone.
 */
package com.dorrafen.pwdsettings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorrafen.api.CardVerifyApi;
import com.dorrafen.cache.DataCache;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.EditTextClearWatcher;
import com.dorrafen.superpayment.utils.PayCheckUtil;
import com.dorrafen.superpayment.utils.ToastUtil;

/**
 * Forgot password with a bound card: the user proves the card (its full number, name, ID number
 * and phone), and ForgetPwdRequest leads on to the new password.
 */
public class RetrievePwdPresenter extends BaseActivityFragment {

    /**
     * Package-private, unlike the other fields, so classes in this package that hold this fragment
     * can read it.
     */
    Class<? extends Fragment> targetClass;
    private BindCard card;
    private EditText cardNoEt;
    private EditText usernameEt;
    private EditText certNoEt;
    private EditText phoneEt;

    public static RetrievePwdPresenter create(BindCard card, Class<? extends Fragment> targetClass) {
        RetrievePwdPresenter fragment = new RetrievePwdPresenter();
        Bundle bundle = new Bundle();
        // Both values travel through the arguments Bundle as Serializable. BindCard must therefore
        // be Serializable, and the fragment can be rebuilt from them after recreation.
        bundle.putSerializable("card", card);
        bundle.putSerializable("targetClass", targetClass);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        card = (BindCard) getArguments().getSerializable("card");
        // The cast is unchecked because generic types are erased at run time, hence the
        // SuppressWarnings. create is the only place where the type is enforced.
        targetClass = (Class<? extends Fragment>) getArguments().getSerializable("targetClass");
    }

    @Override
    public void initContentView() {
        setContentLayout(R.layout.sp_settings_retrievepwd_factivity);
        TitleBar titleBar = findView(R.id.sp_settings_retrievepwd_factivity_titlebar);
        titleBar.setTitleText(R.string.sp_settings_retrievepmtpwd);
        cardNoEt = clearable(R.id.sp_settings_retrievepwd_factivity_cardno_et, R.id.sp_settings_retrievepwd_factivity_cardnoclear_iv);
        usernameEt = clearable(R.id.sp_settings_retrievepwd_factivity_username_et, R.id.sp_settings_retrievepwd_factivity_usernameclear_iv);
        certNoEt = clearable(R.id.sp_settings_retrievepwd_factivity_certno_et, R.id.sp_settings_retrievepwd_factivity_certno_iv);
        phoneEt = clearable(R.id.sp_settings_retrievepwd_factivity_phonenum_et, R.id.sp_settings_retrievepwd_factivity_phonenum_iv);
        findView(R.id.sp_settings_retrievepwd_factivity_next_btn).setOnClickListener(new RetrieveNextClickListener(this));
    }

    /**
     * Finds the field and its clear icon, then ties them together with an EditTextClearWatcher. It
     * returns the field so the caller can keep it for verifyCard.
     */
    private EditText clearable(int editId, int clearId) {
        EditText edit = findView(editId);
        ImageView clear = findView(clearId);
        edit.addTextChangedListener(new EditTextClearWatcher(edit, clear));
        return edit;
    }

    /** The same checks, in the same order, as for a new card. */
    final void verifyCard() {
        // Only the card number has its spaces stripped, so "6222 0200" becomes "62220200". The
        // other three fields are used exactly as typed, with no trimming.
        String cardNo = cardNoEt.getText().toString().replace(" ", "");
        String username = usernameEt.getText().toString();
        String certNo = certNoEt.getText().toString();
        String phone = phoneEt.getText().toString();
        // The checks stop at the first failure and show a single toast. All four fields are
        // checked for emptiness first, then the phone format, then the ID format. So a form with
        // an empty phone and a bad ID number reports only the missing phone.
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtil.showToast(getActivity(), getResString(R.string.sp_toast_nocardno));
        } else if (TextUtils.isEmpty(username)) {
            ToastUtil.showToast(getActivity(), getResString(R.string.sp_toast_userNameNotValid));
        } else if (TextUtils.isEmpty(certNo)) {
            ToastUtil.showToast(getActivity(), getResString(R.string.sp_toast_nocertno));
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(getActivity(), getResString(R.string.sp_toast_nophonenum));
        } else if (!PayCheckUtil.isPhoneNumber(phone)) {
            ToastUtil.showToast(getActivity(), getResString(R.string.sp_toast_phoneNumNotValid));
        } else if (!PayCheckUtil.isIdCardNumber(certNo)) {
            ToastUtil.showToast(getActivity(), getResString(R.string.sp_toast_certNoNotValid));
        } else {
            // Reads the user id from the DataCache entry under "user_info", the same key the other
            // settings screens read.
            UserInfo userInfo = (UserInfo) DataCache.getInstance().get("user_info");
            // A new card is checked with type "1" and no pact number; a bound card with its own.
            CardVerifyApi.verifyCard(cardNo, certNo, phone, card.getPactNo(), username, "0",
                    userInfo.getUserId(), new ForgetPwdRequest(this, getActivity(), phone));
        }
    }
}
