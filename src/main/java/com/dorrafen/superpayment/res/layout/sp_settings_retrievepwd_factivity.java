/*
 * Builds the bound-card variant of password retrieval. The card number is typed again, then name,
 * ID number and phone, then a next button. The layout matches the new-card form except for the
 * first row. Each row pairs an edit box with a clear icon by id.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * Forgot password with a bound card: the card number again, name, ID number, phone.
 */
public class sp_settings_retrievepwd_factivity {

    /**
     * Layout sp_settings_retrievepwd_factivity
     */
    public static View getView(Context context) {
        LinearLayout root = screen(context);
        root.addView(titleBar(context, R.id.sp_settings_retrievepwd_factivity_titlebar));
        // TYPE_CLASS_NUMBER opens a digits-only keypad for the card number.
        root.addView(inputRow(context, R.string.sp_settings_retrievepwd_cardno_label, edit(context, R.id.sp_settings_retrievepwd_factivity_cardno_et,
                R.string.sp_bindcard_inputnum_hint, InputType.TYPE_CLASS_NUMBER), R.id.sp_settings_retrievepwd_factivity_cardnoclear_iv));
        // The name and ID rows reuse the new-card form's labels and hints, so a change to those
        // strings affects both screens.
        root.addView(inputRow(context, R.string.sp_bindcard_apply_username, edit(context, R.id.sp_settings_retrievepwd_factivity_username_et,
                R.string.sp_settings_retrievepmtpwd_newcard_username_hint, InputType.TYPE_CLASS_TEXT), R.id.sp_settings_retrievepwd_factivity_usernameclear_iv));
        // The clear-icon ids here end in _certno_iv and _phonenum_iv, without "clear", unlike the
        // card and name rows. Lookups must use these exact names.
        root.addView(inputRow(context, R.string.sp_settings_certno, edit(context, R.id.sp_settings_retrievepwd_factivity_certno_et,
                R.string.sp_settings_restrievepmtpwd_newcard_certno_hint, InputType.TYPE_CLASS_TEXT), R.id.sp_settings_retrievepwd_factivity_certno_iv));
        root.addView(inputRow(context, R.string.sp_settings_phonenum, edit(context, R.id.sp_settings_retrievepwd_factivity_phonenum_et,
                R.string.sp_settings_retrievepmtpwd_phonenum_hint, InputType.TYPE_CLASS_PHONE), R.id.sp_settings_retrievepwd_factivity_phonenum_iv));
        root.addView(button(context, R.id.sp_settings_retrievepwd_factivity_next_btn, R.string.sp_nextStep));
        return root;
    }
}
