/*
 * Shows the failed payment page: the reason passed to newInstance, plus the amount, product,
 * seller and order number from the cached trade info, and the time the page was built. Finishing,
 * by the title bar or a back press, reports the failure through TradeStatusUtil and closes the
 * activity. Repay instead navigates to a payment entry page through the host activity.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.TextView;

import com.dorrafen.navigation.FragmentNavigator;
import com.dorrafen.cache.DataCache;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.TradeInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.FormatUtil;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PayFailFragment extends BaseActivityFragment {

    private TitleBar titleBar;
    private TextView reasonText;
    private TextView amountText;
    private TextView productNameText;
    private TextView sellerNameText;
    private TextView tradeNoText;
    private TextView tradeTimeText;
    private Button repayButton;


    private TradeInfo tradeInfo;
    /**
     * Failure reason from the arguments, shown and reported as given; a null message is formatted
     * by %s as the text null after the label.
     */
    private String resultMessage;

    public static PayFailFragment newInstance(String resultMessage) {
        PayFailFragment fragment = new PayFailFragment();
        Bundle args = new Bundle();
        args.putString("resultMessage", resultMessage);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The host activity must implement FragmentNavigator, because it is cast without a check. With
     * no cached user type this goes to CardInfoFragment for card entry; any cached value goes to
     * PaymentFragment.
     */
    final void retryPayment() {
        final String userType = (String) DataCache.getInstance().get("userType");
        if (userType == null) {
            ((FragmentNavigator) getActivity()).navigateTo(CardInfoFragment.class);
        } else {
            ((FragmentNavigator) getActivity()).navigateTo(PaymentFragment.class);
        }
    }

    /**
     * Reports the failure with its reason before finishing the activity, so the report is made
     * while the activity still exists.
     */
    final void closeFailedTrade() {
        TradeStatusUtil.tradePayFail(getActivity(), resultMessage);
        getActivity().finish();
    }

    /**
     * A back press takes the same path as the finish button; returning true marks it as handled.
     */
    @Override
    public boolean handleBackPressed() {
        closeFailedTrade();
        return true;
    }

    @Override
    public void initViews() {
        setLayout(R.layout.sp_pmt_resultfail_factivity);
        tradeInfo = (TradeInfo) DataCache.getInstance().get("trade_info");


        titleBar = findView(R.id.sp_pmt_resultfail_factivity_titlebar);
        reasonText = findView(R.id.sp_pmt_resultfail_factivity_reson_tv);
        amountText = findView(R.id.sp_pmt_resultfail_factivity_amount_tv);
        productNameText = findView(R.id.sp_pmt_resultfail_factivity_productname_tv);
        sellerNameText = findView(R.id.sp_pmt_resultfail_factivity_sellername_tv);
        tradeNoText = findView(R.id.sp_pmt_resultfail_factivity_tradeno_tv);
        tradeTimeText = findView(R.id.sp_pmt_resultfail_factivity_tradetime_tv);
        repayButton = findView(R.id.sp_pmt_resultfail_factivity_repay_btn);

        titleBar.setTitleText(R.string.sp_pmt_trade_result_info);
        titleBar.setRightText(R.string.sp_finish);
        titleBar.setLeftTextVisible(false);
        titleBar.setRightOnClickListener(new PayFailFinishListener(this));

        reasonText.setText(String.format("原因：%s", resultMessage));
        final String tradeAmount = FormatUtil.formatAmount(tradeInfo.getTradeAmount());
        amountText.setText(String.format("¥ %s", tradeAmount));
        productNameText.setText(tradeInfo.getTradeName());
        sellerNameText.setText(tradeInfo.getSellerName());
        tradeNoText.setText(tradeInfo.getOutOrderNo());

        // The displayed time is the current time when the views are built, not a time taken from
        // the trade.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tradeTimeText.setText(simpleDateFormat.format(date));

        repayButton.setOnClickListener(new PayFailRepayListener(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was created through newInstance.
        resultMessage = getArguments().getString("resultMessage");

    }

}
