/*
 * Builds the micro-pay limit picker: a title bar above an empty content container that other code
 * fills.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * The micro-pay limit picker.
 */
public class sp_settings_nonpmtpwd_moneys_factivity {

    /**
     * Layout sp_settings_nonpmtpwd_moneys_factivity
     */
    public static View getView(Context context) {
        LinearLayout root = screen(context);
        root.addView(titleBar(context, R.id.sp_settings_nonpmtpwd_moneys_titlebar));
        // The content container is found by its id.
        root.addView(container(context, R.id.sp_settings_nonpmtpwd_moneys_factivity_contentContainer_fl));
        return root;
    }
}
