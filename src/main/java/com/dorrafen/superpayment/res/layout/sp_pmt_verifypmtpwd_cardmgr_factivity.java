/*
 * Builds the password check shown before card management. It has a title bar, a password input
 * row, a forgot-password note and an OK button.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * The pay password asked before a card is unbound.
 */
public class sp_pmt_verifypmtpwd_cardmgr_factivity {

    /**
     * Layout sp_pmt_verifypmtpwd_cardmgr_factivity
     */
    public static View getView(Context context) {
        LinearLayout root = screen(context);
        root.addView(titleBar(context, R.id.sp_pmt_verifypmtpwd_forcardmgr_activity_titlebar));
        // The clear-icon id is 0 here, so this password row has no findable clear icon.
        root.addView(inputRow(context, R.string.sp_pmt_verifypmtpwd_label, password(context,
                R.id.sp_pmt_verifypmtpwd_forcardmgr_pwd_et, R.string.sp_pmt_verifypmtpwd_hint), 0));
        android.widget.TextView forget = note(context, R.id.sp_pmt_verifypmtpwd_forcardmgr_fgtpwd_tv, "");
        // The note is created with empty text, and setText then fills it from the forgot-password
        // string.
        forget.setText(com.dorrafen.superpayment.res.ResStrings.getString(R.string.sp_pmt_verifypmtpwd_fgtpwd));
        // setGravity aligns the text inside the note's own bounds, so the text sits on the right
        // only where the note is wider than its text.
        forget.setGravity(android.view.Gravity.RIGHT);
        root.addView(forget);
        root.addView(button(context, R.id.sp_pmt_verifypmtpwd_forcardmgr_activity_next_btn, R.string.sp_ok));
        return root;
    }
}
