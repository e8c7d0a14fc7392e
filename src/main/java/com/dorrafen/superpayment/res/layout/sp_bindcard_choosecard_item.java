/*
 * Builds one list item as a white-height row: a bank icon loaded by WebImageView, then the bank
 * name and the card tail as empty texts that are filled through their ids.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResDrawables;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * One bound card in the chooser: icon, bank name, card tail.
 */
public class sp_bindcard_choosecard_item {

    /**
     * Layout sp_bindcard_choosecard_item
     */
    public static View getView(Context context) {
        LinearLayout root = row(context, 0);
        com.dorrafen.superpayment.common.webimageview.WebImageView icon =
                new com.dorrafen.superpayment.common.webimageview.WebImageView(context, null);
        icon.setId(R.id.sp_bindcard_choosecard_item_bankicon_iv);
        // The icon is square, with sp_bankicon_width as both its width and its height.
        icon.setLayoutParams(new LinearLayout.LayoutParams(dimen(R.dimen.sp_bankicon_width),
                dimen(R.dimen.sp_bankicon_width)));
        root.addView(icon);
        root.addView(text(context, R.id.sp_bindcard_choosecard_item_bankname_tv, ""));
        root.addView(text(context, R.id.sp_bindcard_choosecard_item_cardCode_tv, ""));
        // The shape drawable replaces the white background that row() set.
        root.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_bindcard));
        return root;
    }
}
