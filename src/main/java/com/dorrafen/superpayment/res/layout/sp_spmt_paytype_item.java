/*
 * Builds one pay-channel row: an icon and the channel name side by side. Both are filled per
 * channel through their ids.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * One pay channel: its icon and name.
 */
public class sp_spmt_paytype_item {

    /**
     * Layout sp_spmt_paytype_item
     */
    public static View getView(Context context) {
        LinearLayout root = row(context, 0);
        // The image has no resource here, so the icon comes only from what is set later by id.
        root.addView(image(context, R.id.sp_spmt_paytype_icon_iv, 0));
        root.addView(text(context, R.id.sp_spmt_paytype_tv, ""));
        return root;
    }
}
