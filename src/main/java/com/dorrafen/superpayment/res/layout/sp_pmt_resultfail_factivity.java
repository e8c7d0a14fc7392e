/*
 * Builds the payment-failed page: a title bar, a header row with the fail icon and label, a reason
 * note, five label-and-value rows for the trade, and a pay-again button. Every value starts empty
 * and is reached through its id.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * The payment-failed page: the reason, the trade, and a pay-again button.
 */
public class sp_pmt_resultfail_factivity {

    /**
     * Layout sp_pmt_resultfail_factivity
     */
    public static View getView(Context context) {
        android.widget.LinearLayout root = screen(context);
        root.addView(titleBar(context, R.id.sp_pmt_resultfail_factivity_titlebar));
        android.widget.LinearLayout head = row(context, 0);
        // The icon and the label get id 0, since nothing looks them up.
        head.addView(image(context, 0, R.drawable.sp_ic_payfail));
        head.addView(text(context, 0, R.string.sp_pmt_resultfail_label));
        root.addView(head);
        // The reason note starts with empty text and has its own id.
        root.addView(note(context, R.id.sp_pmt_resultfail_factivity_reson_tv, ""));
        // The five info rows are amount, product, seller, trade number and time, in that order on
        // screen.
        root.addView(infoRow(context, R.string.sp_result_amount, R.id.sp_pmt_resultfail_factivity_amount_tv));
        root.addView(infoRow(context, R.string.sp_result_tradename, R.id.sp_pmt_resultfail_factivity_productname_tv));
        root.addView(infoRow(context, R.string.sp_result_sellername, R.id.sp_pmt_resultfail_factivity_sellername_tv));
        root.addView(infoRow(context, R.string.sp_result_tradeno, R.id.sp_pmt_resultfail_factivity_tradeno_tv));
        root.addView(infoRow(context, R.string.sp_result_time, R.id.sp_pmt_resultfail_factivity_tradetime_tv));
        // The pay-again button comes last, below the trade details.
        root.addView(button(context, R.id.sp_pmt_resultfail_factivity_repay_btn, R.string.sp_result_repay));
        return root;
    }
}
