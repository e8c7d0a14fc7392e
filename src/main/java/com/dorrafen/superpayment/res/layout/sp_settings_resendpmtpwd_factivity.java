/*
 * Builds the last step of resetting the pay password: a title bar, a tip, a captcha container, a
 * gap, and two password rows for the new password and its confirmation. An OK button comes last.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * Forgot password, last step: the SMS code and the new password twice.
 */
public class sp_settings_resendpmtpwd_factivity {

    /**
     * Layout sp_settings_resendpmtpwd_factivity
     */
    public static View getView(Context context) {
        LinearLayout root = screen(context);
        root.addView(titleBar(context, R.id.sp_settings_resendpmtpwd_factivity_titlebar));
        root.addView(note(context, R.id.sp_settings_resendpmtpwd_factivity_tip_tv, ""));
        // The captcha container starts empty and is filled through its id.
        root.addView(container(context, R.id.sp_settings_resendpmtpwd_captchacontainer_fl));
        root.addView(gap(context));
        // The new-password row has both an input id and a clear-icon id.
        root.addView(inputRow(context, R.string.sp_settings_resetpmtpwd_confirmandset_newpwd_label, password(context,
                R.id.sp_settings_resendpmtpwd_factivity_setpwd_et, R.string.sp_settings_resetpmtpwd_confirmandset_newpwd_hint),
                R.id.sp_settings_resendpmtpwd_factivity_pwdclear_iv));
        // The confirmation row has its own input and clear-icon ids, separate from the first row.
        root.addView(inputRow(context, R.string.sp_settings_resetpmtpwd_confirmandset_repwd_label, password(context,
                R.id.sp_settings_resendpmtpwd_factivity_confirmpwd_et, R.string.sp_settings_resetpmtpwd_confirmandset_repwd_hint),
                R.id.sp_settings_resendpmtpwd_factivity_confirmclear_iv));
        root.addView(button(context, R.id.sp_settings_resendpmtpwd_factivity_next_btn, R.string.sp_ok));
        return root;
    }
}
