/*
 * Builds the pay-settings menu: a title bar, a gap, and two menu entries, one for retrieving the
 * password and one for the no-password setting. Both entries come from the item helper.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * The pay-settings menu: forgot password and micro-pay.
 */
public class sp_settings_resetpmtpwd_choosetype_factivity {

    /**
     * Layout sp_settings_resetpmtpwd_choosetype_factivity
     */
    public static View getView(Context context) {
        LinearLayout root = screen(context);
        root.addView(titleBar(context, R.id.sp_settings_resetpmtpwd_choosetype_factivity_titlebar));
        root.addView(gap(context));
        // Each entry's id goes on its inner row, which is the view that calling code finds for
        // clicks.
        root.addView(item(context, R.id.sp_settings_resetpmtpwd_choosetype_factivity_retrieve_rl, R.string.sp_settings_retrievepmtpwd));
        root.addView(item(context, R.id.sp_settings_resetpmtpwd_choosetype_factivity_nonpmtpwd_rl,
                R.string.sp_settings_resetpmtpwd_choosetype_nonpmtpwd_label));
        return root;
    }

    /**
     * Builds a row with the given id, a weighted label and a right arrow, then wraps it in a
     * column with a divider below.
     */
    private static View item(Context context, int id, int stringId) {
        LinearLayout item = row(context, id);
        android.widget.TextView label = text(context, 0, stringId);
        label.setLayoutParams(weighted());
        item.addView(label);
        item.addView(image(context, 0, R.drawable.sp_ic_arrow_right));
        LinearLayout wrap = column(context, 0);
        wrap.addView(item);
        wrap.addView(line(context, 0));
        // The returned view is the wrapper column, not the row that has the id, but the row can
        // still be found by id as a descendant.
        return wrap;
    }
}
