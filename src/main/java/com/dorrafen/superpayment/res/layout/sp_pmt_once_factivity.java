/*
 * Builds the one-time card payment screen from LayoutKit helpers. From top to bottom it holds a
 * title bar, a trade-info container, a gap, a card-number container, a holder-details column with
 * three input rows, an agreement line, an amount row and a pay button. The containers are empty
 * frames with ids, and other code fills them.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * One-time card payment: the trade, the card number, the holder, the agreement and the amount.
 */
public class sp_pmt_once_factivity {

    /**
     * Layout sp_pmt_once_factivity
     */
    public static View getView(Context context) {
        android.widget.LinearLayout root = screen(context);
        root.addView(titleBar(context, R.id.sp_pmt_once_factivity_titlebar));
        root.addView(container(context, R.id.sp_pmt_once_factivity_tradeinfo_fl));
        root.addView(gap(context));
        root.addView(container(context, R.id.sp_pmt_once_factivity_cardnoinfo_fl));
        // The holder column has its own id, so its three input rows can be found or shown as one
        // group.
        android.widget.LinearLayout info = column(context, R.id.sp_pmt_once_factivity_userinfo_ll);
        // Each inputRow gets a label string, the EditText built in place, and the id of its clear
        // icon. Name and certificate number use the plain text input class.
        info.addView(inputRow(context, R.string.sp_pmt_once_usename_label, edit(context, R.id.sp_pmt_once_factivity_username_et,
                R.string.sp_pmt_once_username_hint, android.text.InputType.TYPE_CLASS_TEXT), R.id.sp_pmt_once_factivity_usernameclear_iv));
        info.addView(inputRow(context, R.string.sp_pmt_once_certno_label, edit(context, R.id.sp_pmt_once_factivity_certno_et,
                R.string.sp_pmt_once_certno_hint, android.text.InputType.TYPE_CLASS_TEXT), R.id.sp_pmt_once_factivity_certnoclear_iv));
        // TYPE_CLASS_PHONE brings up the phone keypad for this field only.
        info.addView(inputRow(context, R.string.sp_pmt_once_phonenum_label, edit(context, R.id.sp_pmt_once_factivity_phonenum_et,
                R.string.sp_pmt_once_phonenum_hint, android.text.InputType.TYPE_CLASS_PHONE), R.id.sp_pmt_once_factivity_phonenumclear_iv));
        root.addView(info);
        // The agreement helper gets two ids, one for the check box and one for the text, so each
        // can be handled on its own.
        root.addView(agreement(context, R.id.sp_pmt_once_factivity_protocol_cb, R.id.sp_pmt_once_factivity_protocol_tv,
                R.string.sp_bindcard_apply_agreement));
        android.widget.LinearLayout amountRow = row(context, 0);
        amountRow.addView(text(context, 0, R.string.sp_pmt_tradeinfo_amount));
        // The amount text starts empty. Only this text, not its label, gets a real id, so only it
        // can be found by id.
        amountRow.addView(text(context, R.id.sp_pmt_once_factivity_amount_tv, ""));
        root.addView(amountRow);
        root.addView(button(context, R.id.sp_pmt_once_factivity_paynow_btn, R.string.sp_pmt_payNow));
        return root;
    }
}
