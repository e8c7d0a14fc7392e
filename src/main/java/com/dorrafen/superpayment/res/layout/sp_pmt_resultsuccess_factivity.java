/*
 * Builds the payment-succeeded page: a title bar, a header row with the success icon and label,
 * and six trade rows. These are the same five rows as the other result pages, plus a status row.
 * There is no button on this page.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * The payment-succeeded page: the trade and its status.
 */
public class sp_pmt_resultsuccess_factivity {

    /**
     * Layout sp_pmt_resultsuccess_factivity
     */
    public static View getView(Context context) {
        android.widget.LinearLayout root = screen(context);
        root.addView(titleBar(context, R.id.sp_pmt_resultsuccess_factivity_titlebar));
        android.widget.LinearLayout head = row(context, 0);
        head.addView(image(context, 0, R.drawable.sp_ic_paysuc));
        head.addView(text(context, 0, R.string.sp_pmt_resultsuccess_label));
        root.addView(head);
        root.addView(infoRow(context, R.string.sp_result_amount, R.id.sp_pmt_resultsuccess_factivity_amount_tv));
        root.addView(infoRow(context, R.string.sp_result_tradename, R.id.sp_pmt_resultsuccess_factivity_productname_tv));
        root.addView(infoRow(context, R.string.sp_result_sellername, R.id.sp_pmt_resultsuccess_factivity_sellername_tv));
        root.addView(infoRow(context, R.string.sp_result_tradeno, R.id.sp_pmt_resultsuccess_factivity_tradeno_tv));
        root.addView(infoRow(context, R.string.sp_result_time, R.id.sp_pmt_resultsuccess_factivity_time_tv));
        // The status row is added last, so it sits below the time row.
        root.addView(infoRow(context, R.string.sp_result_status, R.id.sp_pmt_resultsuccess_factivity_status_tv));
        return root;
    }
}
