/*
 * Collects a bank card number, holder name, ID number and phone for a one-time card payment,
 * checks them locally, then sends a card verification request whose callback opens SMS
 * verification. Card number entry lives in a child BankCardInputFragment. Its BIN results arrive
 * through onBinFound and onBinNotFound, and its validity changes reach fillExtraParams through
 * CardInfoStateCallback. Trade info, the trade number and prefill extras come from the shared
 * DataCache, so the trade info must be stored before onActivityCreated formats its amount. Extras
 * marked stable are shown read-only.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.api.VerifyCardApi;
import com.dorrafen.bindcard.BankCardInputFragment;
import com.dorrafen.bindcard.BinStateListener;
import com.dorrafen.paymentselect.TradeInfoFragment;
import com.dorrafen.cache.DataCache;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.ExtraParams;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.model.TradeInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.EditTextClearWatcher;
import com.dorrafen.superpayment.utils.FormatUtil;
import com.dorrafen.superpayment.utils.PayCheckUtil;
import com.dorrafen.superpayment.utils.ToastUtil;

public class CardInfoFragment extends BaseActivityFragment implements BinStateListener {
    private TitleBar titleBar;
    /**
     * Package-private so CardInfoStateCallback can reveal it when a valid card number is entered;
     * it also opens when extras are filled or when the name check fails.
     */
    LinearLayout userInfoLayout;
    private EditText userNameEdit;
    private ImageView userNameClearIcon;
    private EditText certNoEdit;
    private ImageView certNoClearIcon;
    private EditText phoneEdit;
    private ImageView phoneClearIcon;
    private CheckBox protocolCheckBox;
    private TextView protocolText;
    private TextView amountText;
    private Button payButton;
    private BankCardInputFragment cardNoFragment;
    private TradeInfo tradeInfo;
    private QueryPartnerConfig partnerConfig;
    /**
     * Reloaded from the cache on every onResume and read later by fillExtraParams; null means
     * there is nothing to prefill.
     */
    private ExtraParams extraParams;

    /**
     * Set only by the BIN callbacks, so pay is refused until a lookup has found the card's BIN,
     * and again after a later lookup fails.
     */
    private boolean cardInfoVerified = false;

    public static CardInfoFragment newInstance() {
        return new CardInfoFragment();
    }

    /**
     * Entry point of the pay button. It returns after the first failed check, which has already
     * shown its toast. Otherwise it reads the four inputs as typed plus the cached trade number
     * and starts card verification, handing the phone number to VerifyCardCallback so the SMS page
     * can show it.
     */
    final void submitPay() {
        if (!validateInputs()) {
            return;
        }

        final String cardNo = cardNoFragment.getCardNum();
        final String certNo = certNoEdit.getText().toString();
        final String phoneNum = phoneEdit.getText().toString();
        final String accRealName = userNameEdit.getText().toString();
        // Taken from its own cache entry rather than from tradeInfo; a missing entry is passed on
        // as null.
        final String tradeNo = (String) DataCache.getInstance().get("tradeNO");
        VerifyCardApi.verifyCard(cardNo, certNo, phoneNum, accRealName, tradeNo, new VerifyCardCallback(this, getActivity(), phoneNum));
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast shows: BIN
     * found, card number present, name present, ID number format, phone format, agreement ticked.
     * The first two share one message, so an unknown BIN and an empty card number look the same to
     * the user.
     */
    private boolean validateInputs() {
        if (!cardInfoVerified) {
            ToastUtil.showToast(getActivity(), getStr(R.string.sp_toast_bankNumNotValid));
            return false;
        }

        if (TextUtils.isEmpty(cardNoFragment.getCardNum())) {
            ToastUtil.showToast(getContext(), getStr(R.string.sp_toast_bankNumNotValid));
            return false;
        }

        if (TextUtils.isEmpty(userNameEdit.getText())) {
            ToastUtil.showToast(getContext(), getStr(R.string.sp_toast_userNameNotValid));
            // The name field sits in the user info section, which may still be hidden, so the
            // section is shown to let the user fill the field in.
            if (userInfoLayout.getVisibility() != View.VISIBLE)
                userInfoLayout.setVisibility(View.VISIBLE);
            return false;
        }

        if (!PayCheckUtil.isIdCardNumber(certNoEdit.getText().toString())) {
            ToastUtil.showToast(getContext(), getStr(R.string.sp_toast_certNoNotValid));
            return false;
        }

        if (!PayCheckUtil.isPhoneNumber(phoneEdit.getText().toString())) {
            ToastUtil.showToast(getContext(), getStr(R.string.sp_toast_phoneNumNotValid));
            return false;
        }

        if (!protocolCheckBox.isChecked()) {
            ToastUtil.showToast(getActivity(), getStr(R.string.sp_toast_agreement));
            return false;
        }
        return true;
    }

    /**
     * Adds the trade summary and the card number input as child fragments; replace keeps one
     * fragment per container, and the listener set here is what later triggers fillExtraParams.
     */
    private void initFragments() {
        initTradeInfoFragment();
        FragmentManager fm = getChildFragmentManager();

        cardNoFragment = BankCardInputFragment.newInstance();
        cardNoFragment.setOnCardValidListener(new CardInfoStateCallback(this));
        fm.beginTransaction().replace(R.id.sp_pmt_once_factivity_cardnoinfo_fl, cardNoFragment).commit();
    }

    private void initTradeInfoFragment() {
        TradeInfoFragment tradeInfoFragment = TradeInfoFragment.newInstance();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.sp_pmt_once_factivity_tradeinfo_fl, tradeInfoFragment);
        transaction.commit();
    }

    /**
     * For each of name, ID number and phone whose extra has a non-empty value, this shows the user
     * info section, writes the value and sets the normal text color. For stable values it also
     * disables the field and hides its clear icon. Missing extras leave their fields untouched,
     * and nothing here re-enables a field. Example: a stable name plus a non-stable phone gives a
     * locked name and a prefilled phone that can still be edited.
     */
    final void fillExtraParams() {
        // 填充额外信息，标记为固定的字段不可修改
        if (extraParams != null) {
            if (extraParams.getRealName() != null && !TextUtils.isEmpty(extraParams.getRealName().getValue())) {
                userInfoLayout.setVisibility(View.VISIBLE);
                userNameEdit.setText(extraParams.getRealName().getValue());
                userNameEdit.setTextColor(getColorValue(R.color.sp_textColor));
                if (extraParams.getRealName().isStable()) {
                    userNameEdit.setEnabled(false);
                    userNameClearIcon.setVisibility(View.INVISIBLE);
                }
            }
            if (extraParams.getCertNo() != null && !TextUtils.isEmpty(extraParams.getCertNo().getValue())) {
                userInfoLayout.setVisibility(View.VISIBLE);
                certNoEdit.setText(extraParams.getCertNo().getValue());
                certNoEdit.setTextColor(getColorValue(R.color.sp_textColor));
                if (extraParams.getCertNo().isStable()) {
                    certNoEdit.setEnabled(false);
                    certNoClearIcon.setVisibility(View.INVISIBLE);
                }
            }
            if (extraParams.getMobileNo() != null && !TextUtils.isEmpty(extraParams.getMobileNo().getValue())) {
                userInfoLayout.setVisibility(View.VISIBLE);
                phoneEdit.setText(extraParams.getMobileNo().getValue());
                phoneEdit.setTextColor(getColorValue(R.color.sp_textColor));
                if (extraParams.getMobileNo().isStable()) {
                    phoneEdit.setEnabled(false);
                    phoneClearIcon.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * The layout must be set before any findView call; each clear watcher pairs a field with its
     * own clear icon.
     */
    @Override
    public void initViews() {
        setLayout(R.layout.sp_pmt_once_factivity);
        titleBar = findView(R.id.sp_pmt_once_factivity_titlebar);
        initTradeInfoFragment();

        initFragments();

        userInfoLayout = findView(R.id.sp_pmt_once_factivity_userinfo_ll);
        userNameEdit = findView(R.id.sp_pmt_once_factivity_username_et);
        userNameClearIcon = findView(R.id.sp_pmt_once_factivity_usernameclear_iv);
        certNoEdit = findView(R.id.sp_pmt_once_factivity_certno_et);
        certNoClearIcon = findView(R.id.sp_pmt_once_factivity_certnoclear_iv);
        phoneEdit = findView(R.id.sp_pmt_once_factivity_phonenum_et);
        phoneClearIcon = findView(R.id.sp_pmt_once_factivity_phonenumclear_iv);
        protocolText = findView(R.id.sp_pmt_once_factivity_protocol_tv);
        protocolCheckBox = findView(R.id.sp_pmt_once_factivity_protocol_cb);
        amountText = findView(R.id.sp_pmt_once_factivity_amount_tv);
        payButton = findView(R.id.sp_pmt_once_factivity_paynow_btn);

        titleBar.setTitleText(R.string.sp_pmt_tradeInfo_title);
        userNameEdit.addTextChangedListener(new EditTextClearWatcher(userNameEdit, userNameClearIcon));
        certNoEdit.addTextChangedListener(new EditTextClearWatcher(certNoEdit, certNoClearIcon));
        phoneEdit.addTextChangedListener(new EditTextClearWatcher(phoneEdit, phoneClearIcon));

        protocolText.setOnClickListener(new AgreementLinkClickListener(this));
        payButton.setOnClickListener(new PayButtonClickListener(this));
    }

    /**
     * BIN callbacks from the card input fragment; the flag they set is the first check in
     * validateInputs.
     */
    @Override
    public void onBinFound() {
        cardInfoVerified = true;
    }

    @Override
    public void onBinNotFound() {
        cardInfoVerified = false;
    }

    /**
     * Reads trade info and partner config from the cache, shows the formatted trade amount after a
     * currency sign, and toasts any non-empty "he" string carried in the saved state.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        tradeInfo = (TradeInfo) DataCache.getInstance().get("trade_info");
        partnerConfig = (QueryPartnerConfig) DataCache.getInstance().get("partnerConfig");

        final String tradeAmount = FormatUtil.formatAmount(tradeInfo.getTradeAmount());
        amountText.setText("￥" + tradeAmount);
        if (savedInstanceState != null && !TextUtils.isEmpty(savedInstanceState.getString("he"))) {
            String string = savedInstanceState.getString("he");
            ToastUtil.showToast(getContext(), string);
        }

    }


    /**
     * Runs on each resume, so extras changed in the cache while the user was away are picked up; a
     * non-empty card number is passed into the card input together with its stable flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        extraParams = (ExtraParams) DataCache.getInstance().get("EXTRA_PARAMS");
        if (extraParams != null && extraParams.getCardNo() != null && !TextUtils.isEmpty(extraParams.getCardNo().getValue())) {
            cardNoFragment.setCardNum(extraParams.getCardNo().getValue(), extraParams.getCardNo().isStable());
        }

    }
}
