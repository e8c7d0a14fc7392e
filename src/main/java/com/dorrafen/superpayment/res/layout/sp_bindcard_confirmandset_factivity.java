/*
 * Builds the SMS step that also sets the pay password. It holds a title bar, an empty tip note, a
 * frame for the captcha fragment, a gap, two numeric masked password rows with clear icons, and a
 * next button.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * The SMS step of binding a card, setting the pay password at the same time.
 */
public class sp_bindcard_confirmandset_factivity {

    /**
     * Layout sp_bindcard_confirmandset_factivity
     */
    public static View getView(Context context) {
        LinearLayout root = screen(context);
        root.addView(titleBar(context, R.id.sp_bindcard_confirmandset_factivity_titlebar));
        root.addView(note(context, R.id.sp_bindcard_confirmandset_factivity_tip_tv, ""));
        root.addView(container(context, R.id.sp_bindcard_confirmandset_captchacontainer_fl));
        // The gap separates the captcha section from the password section. It shows the screen
        // colour.
        root.addView(gap(context));
        // Both fields use password(), so they take digits only and mask what is typed.
        root.addView(inputRow(context, R.string.sp_bindcard_confirmandset_setpwd_label, password(context,
                R.id.sp_bindcard_confirmandset_factivity_setpwd_et, R.string.sp_bindcard_confirmandset_setpwd_hint),
                R.id.sp_bindcard_confirmandset_factivity_pwdclear_iv));
        root.addView(inputRow(context, R.string.sp_bindcard_confirmandset_confirm_label, password(context,
                R.id.sp_bindcard_confirmandset_factivity_confirmpwd_et, R.string.sp_bindcard_confirmandset_confirm_hint),
                R.id.sp_bindcard_confirmandset_factivity_confirmclear_iv));
        root.addView(button(context, R.id.sp_bindcard_confirmandset_factivity_next_btn, R.string.sp_nextStep));
        return root;
    }
}
