/*
 * Collects the SMS code that confirms a receiving payment. A child CaptchaFragment, built from the
 * token returned by card verification, holds the code. The pay button runs verifySms, which checks
 * the code locally and sends it with the token and trade number to ReceivingConfirmPayRequest.
 * Results go to PayConfirmCallback and captcha failures go to SmsVerifyErrorCallback, and both can
 * open result pages. The token and phone number come from the arguments and the trade info from
 * the cache, all read in onCreate.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.TextView;

import com.dorrafen.api.ReceivingConfirmPayRequest;
import com.dorrafen.cache.DataCache;
import com.dorrafen.captcha.CaptchaFragment;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.TradeInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.PayCheckUtil;
import com.dorrafen.superpayment.utils.ToastUtil;

/**
 * 支付短信验证页面
 */
public class SmsVerifyFragment extends BaseActivityFragment {
    private TitleBar titleBar;
    private TextView tipsText;
    private Button payButton;
    private CaptchaFragment smsWidget;
    /**
     * Token returned by card verification; it is used both to build the captcha child and to
     * confirm the payment.
     */
    private String token;
    private String mobileNo;
    private TradeInfo tradeInfo;

    /**
     * 获取实例
     */
    public static SmsVerifyFragment newInstance(String token, String mobileNo) {
        SmsVerifyFragment fragment = new SmsVerifyFragment();
        Bundle args = new Bundle();
        args.putString("token", token);
        args.putString("mobileNo", mobileNo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds the captcha child only while the fragment is attached to an activity, replacing any
     * earlier one in its container.
     */
    private void initSmsWidget() {
        if (getActivity() != null) {
            FragmentManager fm = getChildFragmentManager();
            smsWidget = CaptchaFragment.forReceiving(token);
            smsWidget.setOnFailListener(new SmsVerifyErrorCallback(this));
            fm.beginTransaction().replace(R.id.sp_pmt_verifysms_factivity_smscontainer_fl, smsWidget).commit();
        }
    }

    /**
     * A null or empty code and a code that fails the six-digit check get different toasts. For
     * example, "" gets the no-code message and "12345" gets the invalid-code message. Only a code
     * that passes both checks is sent.
     */
    final void verifySms() {
        String smsCode = smsWidget.getVerifyCode();
        if (smsCode == null || smsCode.length() == 0) {
            ToastUtil.showToast(getContext(), getStr(R.string.sp_toast_noverifycode));
            return;
        }

        if (!PayCheckUtil.isSixDigitCode(smsCode)) {
            ToastUtil.showToast(getActivity(), getStr(R.string.sp_toast_invalidate_verifycode));
            return;
        }
        final String orderNo = tradeInfo.getTradeNo();
        ReceivingConfirmPayRequest.confirmReceivingPay(token, orderNo, smsCode, new PayConfirmCallback(this, getActivity()));
    }


    @Override
    public void initViews() {
        setLayout(R.layout.sp_pmt_verifysms_factivity);
        titleBar = findView(R.id.sp_pmt_verifysms_factivity_titlebar);
        tipsText = findView(R.id.sp_pmt_verifysms_factivity_tips_tv);
        payButton = findView(R.id.sp_pmt_verifysms_factivity_paynow_btn);

        titleBar.setTitleText("确认付款");
        initSmsWidget();

        // The number is masked before it is put into the tip text.
        String mobile = PayCheckUtil.maskPhoneNumber(mobileNo);
        tipsText.setText(String.format(getStr(R.string.sp_check_captcha_send_label), mobile));
        payButton.setOnClickListener(new SmsVerifyClickListener(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        token = getArguments().getString("token");
        mobileNo = getArguments().getString("mobileNo");
        tradeInfo = (TradeInfo) DataCache.getInstance().get("trade_info");
    }
}
