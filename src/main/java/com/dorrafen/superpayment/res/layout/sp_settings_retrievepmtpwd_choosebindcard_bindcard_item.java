/*
 * Builds one row of the bound-card list: a bank icon, bank name, card type and card number side by
 * side, with a divider under the row. The texts start empty and are filled per card through their
 * ids.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * One bound card to verify with: icon, bank, type, number, divider.
 */
public class sp_settings_retrievepmtpwd_choosebindcard_bindcard_item {

    /**
     * Layout sp_settings_retrievepmtpwd_choosebindcard_bindcard_item
     */
    public static View getView(Context context) {
        LinearLayout root = column(context, 0);
        LinearLayout row = row(context, 0);
        // The icon is a WebImageView built with no attributes. Its width and height both use
        // sp_bankicon_width, so it is square.
        com.dorrafen.superpayment.common.webimageview.WebImageView icon =
                new com.dorrafen.superpayment.common.webimageview.WebImageView(context, null);
        icon.setId(R.id.sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_icom_iv);
        icon.setLayoutParams(new LinearLayout.LayoutParams(dimen(R.dimen.sp_bankicon_width), dimen(R.dimen.sp_bankicon_width)));
        row.addView(icon);
        // Bank name and card type are empty placeholders. They are set for each card by id.
        row.addView(text(context, R.id.sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_bankname_tv, ""));
        row.addView(text(context, R.id.sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_cardtype_tv, ""));
        android.widget.TextView cardNo = text(context, R.id.sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_cardno_tv, "");
        cardNo.setGravity(android.view.Gravity.RIGHT);
        // The weighted params give the card number all the width left in the row. Right gravity
        // then pushes the digits to the row's right edge.
        cardNo.setLayoutParams(weighted());
        row.addView(cardNo);
        root.addView(row);
        // The divider sits under the row, not inside it, so it spans the whole item.
        root.addView(line(context, R.id.sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_line));
        return root;
    }
}
