/*
 * Builds one row of the supported-bank list: a web image icon, the bank name, and a column of two
 * limit texts. Every text starts empty and has an id, so a list adapter can fill each row.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * One supported bank with its daily and per-payment limits.
 */
public class sp_pmt_supported_bank_debitcard_item {

    /**
     * Layout sp_pmt_supported_bank_debitcard_item
     */
    public static View getView(Context context) {
        android.widget.LinearLayout root = row(context, 0);
        com.dorrafen.superpayment.common.webimageview.WebImageView icon =
                new com.dorrafen.superpayment.common.webimageview.WebImageView(context, null);
        icon.setId(R.id.sp_pmt_supported_bank_debitcard_item_icon_iv);
        // The width dimen is used for both sides, so the icon is square.
        icon.setLayoutParams(new android.widget.LinearLayout.LayoutParams(dimen(R.dimen.sp_bankicon_width),
                dimen(R.dimen.sp_bankicon_width)));
        root.addView(icon);
        android.widget.TextView name = text(context, R.id.sp_pmt_supported_bank_debitcard_item_bankname_tv, "");
        // The name and the limits column both take weighted params, so they share the row's spare
        // width while the icon keeps its fixed size.
        name.setLayoutParams(weighted());
        root.addView(name);
        android.widget.LinearLayout limits = column(context, 0);
        limits.setLayoutParams(weighted());
        // The per-payment limit is added first, so it sits above the daily limit.
        limits.addView(text(context, R.id.sp_pmt_supported_bank_debitcard_item_perlimit_tv, ""));
        limits.addView(text(context, R.id.sp_pmt_supported_bank_debitcard_item_daylimit_tv, ""));
        root.addView(limits);
        return root;
    }
}
