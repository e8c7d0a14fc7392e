/*
 * Builds the SMS step: title bar, a note that starts empty and is filled through its id, a frame
 * for the captcha fragment, and a next button.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * The SMS step of binding a card for a user who has a pay password.
 */
public class sp_bindcard_applywithuserinfo_confirm_factivity {

    /**
     * Layout sp_bindcard_applywithuserinfo_confirm_factivity
     */
    public static View getView(Context context) {
        LinearLayout root = screen(context);
        root.addView(titleBar(context, R.id.sp_bindcard_applywithuserinfo_confirm_factivity_titlebar));
        // The tip text is not known when the view is built, so it is passed as an empty string.
        root.addView(note(context, R.id.sp_bindcard_applywithuserinfo_confirm_factivity_tip_tv, ""));
        root.addView(container(context, R.id.sp_bindcard_applywithuserinfo_confirm_factivity_captchacontainer_fl));
        root.addView(button(context, R.id.sp_bindcard_applywithuserinfo_confirm_factivity_next_btn, R.string.sp_nextStep));
        return root;
    }
}
