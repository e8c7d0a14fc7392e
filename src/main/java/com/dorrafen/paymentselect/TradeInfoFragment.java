/*
 * Shows the cached trade's product name, seller name and order number, and opens or closes a
 * details section when the brief row is tapped. The brief layout's selected state records whether
 * details are open; toggleBriefInfo flips it and shows or hides moreInfoLayout to match.
 * onActivityCreated fills the text views found in initViews from the "trade_info" cache entry, so
 * it relies on initViews having run first.
 */
package com.dorrafen.paymentselect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.base.CoreFragment;
import com.dorrafen.cache.DataCache;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.TradeInfo;

public class TradeInfoFragment extends CoreFragment {


    private LinearLayout briefInfoLayout;
    private TextView productNameView;
    private TextView sellerNameView;
    private TextView orderNoView;
    private LinearLayout moreInfoLayout;
    /**
     * Loaded in onActivityCreated; toggleBriefInfo reads its name directly, so it needs a trade to
     * be cached.
     */
    private TradeInfo tradeInfo;


    public static TradeInfoFragment newInstance() {
        return new TradeInfoFragment();
    }

    final void toggleBriefInfo() {
        // Selected means details are open; it is false on the first tap, so that tap expands.
        boolean isSelected = briefInfoLayout.isSelected();

        if (!isSelected) {
            //当展开详情时，makertName 对应的View也要处于展开状态
            if (tradeInfo.getTradeName().length() > 16) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout
                        .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                briefInfoLayout.setLayoutParams(layoutParams);
                LinearLayout.LayoutParams productParam = new LinearLayout.LayoutParams(LinearLayout
                        .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                productParam.setMargins(getDimen(R.dimen.sp_margin), 0, 0, 0);
                productNameView.setLayoutParams(productParam);
                productNameView.setSingleLine(false);
                productNameView.setText(tradeInfo.getTradeName());
            }
        } else {
            if (tradeInfo.getTradeName().length() > 16) {
                // Collapsing puts long names back on one line ending in an ellipsis; the wider
                // layout params set when expanding are kept.
                productNameView.setSingleLine(true);
                productNameView.setEllipsize(TextUtils.TruncateAt.END);
                productNameView.setText(tradeInfo.getTradeName());
            }
        }


        // Visibility follows the old state (open hides the details, closed shows them), and the
        // flag is then inverted to match.
        moreInfoLayout.setVisibility(isSelected ? View.GONE : View.VISIBLE);
        briefInfoLayout.setSelected(!isSelected);

    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.sp_pmt_tradeinfo_fragment);
        briefInfoLayout = (LinearLayout) findView(R.id.sp_pmt_tradeinfo_fragment_briefinfo_rl);
        productNameView = (TextView) findView(R.id
                .sp_pmt_payment_fragment_productName_tv);
        moreInfoLayout = (LinearLayout) findView(R.id.sp_pmt_tradeinfo_fragment_moreinfo_ll);
        sellerNameView = (TextView) findView(R.id
                .sp_pmt_tradeinfo_fragment_sellername_tv);
        orderNoView = (TextView) findView(R.id
                .sp_pmt_tradeinfo_fragment_orderno_tv);
        briefInfoLayout.setOnClickListener(new TradeInfoClickListener(this));

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If nothing is cached under "trade_info", the views keep the text from the layout.
        tradeInfo = (TradeInfo) DataCache.getInstance().get("trade_info");

        if (tradeInfo != null) {
            productNameView.setText(tradeInfo.getTradeName());
            sellerNameView.setText(tradeInfo.getSellerName());
            orderNoView.setText(tradeInfo.getOutOrderNo());

        }
    }

}
