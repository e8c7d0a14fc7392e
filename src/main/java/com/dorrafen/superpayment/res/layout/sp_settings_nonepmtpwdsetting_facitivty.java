/*
 * Builds the micro-pay settings screen. A switch row holds a weighted label and a CheckBox toggle.
 * Below it come a divider, then a limit row with a label, an amount text and a right arrow, and
 * finally a tip note. The toggle, the limit row, the amount and the tip all have ids so that
 * calling code can read and update them.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * Micro-pay: the switch, the limit row and a note.
 */
public class sp_settings_nonepmtpwdsetting_facitivty {

    /**
     * Layout sp_settings_nonepmtpwdsetting_facitivty
     */
    public static View getView(Context context) {
        LinearLayout root = screen(context);
        root.addView(titleBar(context, R.id.sp_settings_nonepmtpwdsetting_factivity_titlebar));
        LinearLayout switchRow = row(context, 0);
        android.widget.TextView label = text(context, 0, R.string.sp_settings_nonepmtpwdsetting_factivity_label);
        // The weighted params on the label give it the spare width, leaving the toggle at its own
        // size.
        label.setLayoutParams(weighted());
        switchRow.addView(label);
        // No layout params are set on the toggle, so the row supplies its default params when it
        // is added.
        android.widget.CheckBox toggle = new android.widget.CheckBox(context, null);
        toggle.setId(R.id.sp_settings_nonepmtpwdsetting_factivity_switch_tb);
        // It shows the saved setting each time the screen is built, not a state kept by the view.
        toggle.setSaveEnabled(false);
        // The selector drawable replaces the standard check mark, so the toggle's look comes from
        // this drawable.
        toggle.setButtonDrawable(com.dorrafen.superpayment.res.ResDrawables.getDrawable(R.drawable.sp_selector_checkbox));
        switchRow.addView(toggle);
        root.addView(switchRow);
        root.addView(line(context, 0));
        // The whole limit row has an id, so it can be found as one view, apart from its amount and
        // arrow.
        LinearLayout limit = row(context, R.id.sp_settings_nonepmtpwdsetting_factivity_limite_rl);
        android.widget.TextView limitLabel = text(context, 0, R.string.sp_settings_nonepmtpwdsetting_factivity_limit);
        limitLabel.setLayoutParams(weighted());
        limit.addView(limitLabel);
        // The limit amount starts empty and gets its value through its id.
        limit.addView(text(context, R.id.sp_settings_nonepmtpwdsetting_amount_tv, ""));
        limit.addView(image(context, R.id.sp_settings_nonepmtpwdsetting_factivity_arrow_iv, R.drawable.sp_ic_arrow_right));
        root.addView(limit);
        root.addView(note(context, R.id.sp_settings_nonepmtpwdsetting_factivity_tip_tv, ""));
        return root;
    }
}
