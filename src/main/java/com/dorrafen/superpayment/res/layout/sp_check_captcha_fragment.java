/*
 * Builds the SMS-code row: a label, a numeric field that takes the remaining width, and a
 * send-again text at the end with an id.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * The SMS code field with its send-again button.
 */
public class sp_check_captcha_fragment {

    /**
     * Layout sp_check_captcha_fragment
     */
    public static View getView(Context context) {
        android.widget.LinearLayout root = row(context, 0);
        root.addView(text(context, 0, R.string.sp_requireverifycode));
        root.addView(edit(context, R.id.sp_capthca_fragment_captcha_et, R.string.sp_check_inputverifycode,
                android.text.InputType.TYPE_CLASS_NUMBER));
        // The send-again control is a TextView in the secondary colour rather than a Button, so it
        // keeps the row's height and text size.
        android.widget.TextView send = text(context, R.id.sp_captcha_fragment_btn, R.string.sp_check_resend);
        send.setTextColor(com.dorrafen.superpayment.res.ResColors.getColor(R.color.sp_secondPrimary));
        root.addView(send);
        return root;
    }
}
