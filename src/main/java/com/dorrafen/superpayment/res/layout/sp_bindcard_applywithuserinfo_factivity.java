/*
 * Builds the card-binding screen for a user whose name is already known. It holds a title bar, a
 * read-only name row, a frame for the card-number fragment, a phone input row with a clear icon,
 * the agreement row and a next button.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * Binding a card for a certified user: card number and phone; the name is known.
 */
public class sp_bindcard_applywithuserinfo_factivity {

    /**
     * Layout sp_bindcard_applywithuserinfo_factivity
     */
    public static View getView(Context context) {
        LinearLayout root = screen(context);
        root.addView(titleBar(context, R.id.sp_bindcard_applywithuserinfo_factivity_titlebar));
        // Built by hand rather than with inputRow, because the name is shown, not typed. The row
        // is a label followed by an empty TextView that is filled through its id.
        LinearLayout name = row(context, 0);
        name.addView(text(context, 0, R.string.sp_bindcard_apply_username));
        name.addView(text(context, R.id.sp_bindcard_applywithuserinfo_factivity_username_tv, ""));
        root.addView(name);
        // The frame that holds the child fragment for entering the card number.
        root.addView(container(context, R.id.sp_bindcard_applywithuserinfo_factivity_bankcoardcontainer_fl));
        root.addView(inputRow(context, R.string.sp_bindcard_applywithuserinfo_phone_label, edit(context,
                R.id.sp_bindcard_applywithuserinfo_factivity_phonenum_et, R.string.sp_bindcard_applywithuserinfo_phone_hint, InputType.TYPE_CLASS_PHONE),
                R.id.sp_bindcard_applywithuserinfo_factivity_phonenumclear_iv));
        root.addView(agreement(context, R.id.sp_bindcard_applywithuserinfo_factivity_agreement_cb,
                R.id.sp_bindcard_applywithuserinfo_factivity_agreement_tv, R.string.sp_bindcard_apply_agreement));
        root.addView(button(context, R.id.sp_bindcard_applywithuserinfo_factivity_next_btn, R.string.sp_nextStep));
        return root;
    }
}
