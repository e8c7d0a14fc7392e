/*
 * Builds one limit-list entry: a row with a weighted amount text and a tick icon, then a divider
 * line below.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * One limit amount: the amount, its tick, a divider.
 */
public class sp_settings_nonpmtpwd_moneys_item {

    /**
     * Layout sp_settings_nonpmtpwd_moneys_item
     */
    public static View getView(Context context) {
        LinearLayout root = column(context, 0);
        LinearLayout row = row(context, 0);
        android.widget.TextView money = text(context, R.id.sp_settings_nonpmtpwd_moneys_item_money_tv, "");
        money.setLayoutParams(weighted());
        row.addView(money);
        // The tick icon has an id, so each entry's tick can be changed on its own.
        row.addView(image(context, R.id.sp_settings_nonpmtpwd_moneys_item_select_iv, R.drawable.sp_ic_btncheck));
        root.addView(row);
        // The divider also has its own id, unlike the id-0 dividers on other screens, so each
        // entry's line can be changed too.
        root.addView(line(context, R.id.sp_settings_nonpmtpwd_moneys_item_select_line_view));
        return root;
    }
}
