/*
 * Builds the pay screen: a title bar, a trade-info container, a gap, a payment-type container, a
 * second gap, the amount row and the pay button. The two containers start empty and are found by
 * their ids.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * The pay screen: the trade, the card chooser, the amount and the pay button.
 */
public class sp_pmt_payment_fragment {

    /**
     * Layout sp_pmt_payment_fragment
     */
    public static View getView(Context context) {
        LinearLayout root = screen(context);
        root.addView(titleBar(context, R.id.sp_pmt_payment_fragment_title_titlebar));
        root.addView(container(context, R.id.sp_pmt_payment_fragment_tradeInfoContainer_fl));
        root.addView(gap(context));
        root.addView(container(context, R.id.sp_pmt_payment_fragment_pmtTypeChooseContainer_fl));
        // The amount row is built here, but it is added after the second gap, so its place on
        // screen follows the order of the addView calls, not the order in which views are created.
        LinearLayout amountRow = row(context, 0);
        amountRow.addView(text(context, 0, R.string.sp_pmt_tradeinfo_amount));
        // The amount value starts empty and is the only view in this row with an id.
        amountRow.addView(text(context, R.id.sp_pmt_payment_fragment_amount_tv, ""));
        root.addView(gap(context));
        root.addView(amountRow);
        root.addView(button(context, R.id.sp_pmt_payment_fragment_payNow_btn, R.string.sp_pmt_payNow));
        return root;
    }
}
