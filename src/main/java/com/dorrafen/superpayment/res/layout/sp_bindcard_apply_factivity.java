/*
 * Builds the new-user card-binding screen from top to bottom. It holds a title bar, a frame for
 * the child fragment that takes the card number, and a column of name, ID-number and phone input
 * rows, each row with a clear icon. An agreement row and a next button follow. The column and the
 * phone row get their own ids, so each can be looked up as a whole.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * Binding a card for a new user: card number, name, ID number, phone, agreement.
 */
public class sp_bindcard_apply_factivity {

    /**
     * Layout sp_bindcard_apply_factivity
     */
    public static View getView(Context context) {
        LinearLayout root = screen(context);
        root.addView(titleBar(context, R.id.sp_bindcard_apply_factivity_titlebar));
        root.addView(container(context, R.id.sp_bindcard_apply_factivity_cardnumcontainer_fl));
        // The extra rows go into their own column with an id instead of directly into the root, so
        // they can be handled as one block.
        LinearLayout more = column(context, R.id.sp_bindcard_apply_factivity_moreinfo_ll);
        more.addView(inputRow(context, R.string.sp_bindcard_apply_username, edit(context, R.id.sp_bindcard_apply_factivity_username_et,
                R.string.sp_bindcard_apply_username_hint, InputType.TYPE_CLASS_TEXT), R.id.sp_bindcard_apply_factivity_usernameclear_iv));
        more.addView(inputRow(context, R.string.sp_bindcard_apply_certno, edit(context, R.id.sp_bindcard_apply_factivity_certno_et,
                R.string.sp_bindcard_apply_certno_hint, InputType.TYPE_CLASS_TEXT), R.id.sp_bindcard_apply_factivity_certnoclear_iv));
        // A divider between the ID-number row and the phone row.
        more.addView(line(context, R.id.sp_bindcard_apply_factivity_line));
        LinearLayout phone = inputRow(context, R.string.sp_bindcard_apply_phonenum, edit(context, R.id.sp_bindcard_apply_factivity_phonenum_et,
                R.string.sp_bindcard_apply_phonenum_hint, InputType.TYPE_CLASS_PHONE), R.id.sp_bindcard_apply_factivity_phonenumclear_iv);
        // inputRow always gives its row id 0, so the phone row gets its id here, after creation.
        phone.setId(R.id.sp_bindcard_apply_factivity_phonenum_ll);
        more.addView(phone);
        root.addView(more);
        root.addView(agreement(context, R.id.sp_bindcard_apply_factivity_protocol_cb, R.id.sp_bindcard_apply_factivity_protocol_tv,
                R.string.sp_bindcard_apply_agreement));
        root.addView(button(context, R.id.sp_bindcard_apply_factivity_next_btn, R.string.sp_nextStep));
        return root;
    }
}
