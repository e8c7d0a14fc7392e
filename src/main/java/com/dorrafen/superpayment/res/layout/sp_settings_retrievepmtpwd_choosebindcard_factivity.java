/*
 * Builds the first step of password retrieval: a title bar, an empty tips note, an empty container
 * for the card list, a gap, and a white "add new card" row at the bottom. The note and the
 * container are filled later through their ids.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * Forgot password, first step: pick a bound card or add a new one.
 */
public class sp_settings_retrievepmtpwd_choosebindcard_factivity {

    /**
     * Layout sp_settings_retrievepmtpwd_choosebindcard_factivity
     */
    public static View getView(Context context) {
        LinearLayout root = screen(context);
        root.addView(titleBar(context, R.id.sp_settings_retrievepmtpwd_choosebindcard_factivity_titlebar));
        root.addView(note(context, R.id.sp_settings_retrievepmtpwd_chooosebindcard_factivity_tips_tv, ""));
        root.addView(container(context, R.id.sp_settings_retrievepmtpwd_chooosebindcard_factivity_cardlist_fl));
        root.addView(gap(context));
        // The add-card entry is a plain TextView, even though its id ends in _rl. Lookups must use
        // that id as written.
        android.widget.TextView add = text(context, R.id.sp_settings_retrievepmtpwd_choosebindcard_factivity_addcard_rl, "+ 使用新卡");
        // The row takes the full width and the standard item height, sp_item_height.
        add.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, dimen(R.dimen.sp_item_height)));
        add.setGravity(android.view.Gravity.CENTER_VERTICAL);
        // Only left padding is set, so the text starts at the margin and is vertically centred.
        add.setPadding(dimen(R.dimen.sp_margin), 0, 0, 0);
        add.setBackgroundColor(com.dorrafen.superpayment.res.ResColors.getColor(R.color.white));
        root.addView(add);
        return root;
    }
}
