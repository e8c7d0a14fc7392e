/*
 * Shows the payment processing page with the product, amount, seller and order number from the
 * cached trade info and the time the page was built. Finishing, by the title bar or a back press,
 * reports the processing state through TradeStatusUtil and closes the activity.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.widget.TextView;

import com.dorrafen.cache.DataCache;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.TradeInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.FormatUtil;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PayProcessingFragment extends BaseActivityFragment {
    private TitleBar titleBar;
    private TextView productNameText;
    private TextView amountText;
    private TextView sellerNameText;
    private TextView tradeNoText;
    private TextView tradeTimeText;
    private TradeInfo tradeInfo;

    public static PayProcessingFragment newInstance() {
        return new PayProcessingFragment();
    }

    /**
     * Reports the status before finishing, so the report is made while the activity is still
     * there.
     */
    final void closeProcessingTrade() {
        TradeStatusUtil.tradePayProcessing(getActivity());
        getActivity().finish();
    }

    /**
     * A back press goes the same way as the finish button and returns true to mark it as handled.
     */
    @Override
    public boolean handleBackPressed() {
        closeProcessingTrade();
        return true;
    }

    /**
     * Trade info must already be in the cache, because its fields are read here without a null
     * check. The left title text is hidden and the right one acts as finish.
     */
    @Override
    public void initViews() {
        setLayout(R.layout.sp_pmt_resultprogress_factivity);
        tradeInfo = (TradeInfo) DataCache.getInstance().get("trade_info");

        titleBar = findView(R.id.sp_pmt_resultprocess_factivity_titlebar);
        amountText = findView(R.id.sp_pmt_resultprocess_factivity_amount_tv);
        productNameText = findView(R.id.sp_pmt_resultprocess_factivity_productname_tv);
        sellerNameText = findView(R.id.sp_pmt_resultprocess_factivity_sellername_tv);
        tradeNoText = findView(R.id.sp_pmt_resultprocess_factivity_tradeno_tv);
        tradeTimeText = findView(R.id.sp_pmt_resultprocess_factivity_time_tv);


        titleBar.setTitleText(R.string.sp_pmt_trade_result_info);
        titleBar.setRightText(R.string.sp_finish);
        titleBar.setLeftTextVisible(false);
        titleBar.setRightOnClickListener(new PayProcessingFinishListener(this));

        productNameText.setText(tradeInfo.getTradeName());
        final String tradeAmount = FormatUtil.formatAmount(tradeInfo.getTradeAmount());
        amountText.setText(String.format("¥ %s", tradeAmount));
        sellerNameText.setText(tradeInfo.getSellerName());
        tradeNoText.setText(tradeInfo.getOutOrderNo());

        // Current time when the views are built, not a time taken from the trade.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tradeTimeText.setText(simpleDateFormat.format(date));
    }


}
