/*
 * Builds in code the form for verifying identity with a new card when the payment password is
 * forgotten: a title bar, a container for the card number, rows for name, ID number and phone,
 * then a next button. Views stack top to bottom in the order they are added. Each view gets the id
 * that the screen looks it up by.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * Forgot password with a new card: card number, name, ID number, phone.
 */
public class sp_settings_retrevepmtpwd_newcard_factivity {

    /**
     * Layout sp_settings_retrevepmtpwd_newcard_factivity
     */
    public static View getView(Context context) {
        LinearLayout root = screen(context);
        root.addView(titleBar(context, R.id.sp_settings_retrievepmtpwd_newcard_factivity_titlebar));
        // The container is added empty. Whatever goes into it is placed later through this id.
        root.addView(container(context, R.id.sp_settings_retrievepmtpwd_newcard_factivity_cardnumcontainer_fl));
        // inputRow takes a label, the edit box and the id of that row's clear icon. Each
        // clear-icon id belongs to the edit box on the same row.
        root.addView(inputRow(context, R.string.sp_bindcard_apply_username, edit(context, R.id.sp_settings_retrievepmtpwd_newcard_factivity_username_et,
                R.string.sp_settings_retrievepmtpwd_newcard_username_hint, InputType.TYPE_CLASS_TEXT), R.id.sp_settings_retrievepmtpwd_newcard_factivity_usernameclear_iv));
        root.addView(inputRow(context, R.string.sp_settings_certno, edit(context, R.id.sp_settings_retrievepmtpwd_newcard_factivity_certno_et,
                R.string.sp_settings_restrievepmtpwd_newcard_certno_hint, InputType.TYPE_CLASS_TEXT), R.id.sp_settings_retrievepmtpwd_newcard_factivity_certnoclear_iv));
        // Only the phone row uses TYPE_CLASS_PHONE, which brings up the phone keypad. The name and
        // ID rows take plain text, so letters can be typed there.
        root.addView(inputRow(context, R.string.sp_settings_phonenum, edit(context, R.id.sp_settings_retrievepmtpwd_newcard_factivity_phonenum_et,
                R.string.sp_settings_retrievepmtpwd_phonenum_hint, InputType.TYPE_CLASS_PHONE), R.id.sp_settings_retrievepmtpwd_newcard_factivity_phonenumclear_iv));
        root.addView(button(context, R.id.sp_settings_retrievepmtpwd_newcard_factivity_next_btn, R.string.sp_nextStep));
        return root;
    }
}
