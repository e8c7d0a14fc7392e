/*
 * Builds the SMS step for a large trade: a title bar, an empty tip note, an empty container for
 * the verification view, and a pay button.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * The SMS step of a big trade.
 */
public class sp_pmt_verifybigmoneysms_factivity {

    /**
     * Layout sp_pmt_verifybigmoneysms_factivity
     */
    public static View getView(Context context) {
        android.widget.LinearLayout root = screen(context);
        root.addView(titleBar(context, R.id.sp_pmt_verifybigmoneysms_factivity_titlebar));
        // The tip and the container both start empty and are reached through their ids.
        root.addView(note(context, R.id.sp_pmt_verifybigmoneysms_factivity_tip_tv, ""));
        root.addView(container(context, R.id.sp_pmt_verifybigmoneysms_factivity_verfiy_fl));
        root.addView(button(context, R.id.sp_pmt_verifybigmoneysms_factivity_pay_btn, R.string.sp_pmt_payNow));
        return root;
    }
}
