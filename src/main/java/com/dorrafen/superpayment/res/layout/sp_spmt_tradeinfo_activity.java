/*
 * Builds the half-screen trade detail as a white column with a title bar and three label-value
 * rows: product name, seller name and order number. Each value is filled through its id.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * The half-screen trade detail.
 */
public class sp_spmt_tradeinfo_activity {

    /**
     * Layout sp_spmt_tradeinfo_activity
     */
    public static View getView(Context context) {
        LinearLayout root = column(context, 0);
        // The height wraps content, so the detail panel is only as tall as its three rows.
        root.setLayoutParams(new android.widget.FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setBackgroundColor(com.dorrafen.superpayment.res.ResColors.getColor(R.color.white));
        root.addView(titleBar(context, R.id.sp_spmt_tradeinfo_activity_titlebar));
        // infoRow pairs a fixed label string with an empty value text that carries the given id.
        root.addView(infoRow(context, R.string.sp_spmt_tradeinfo_productname, R.id.sp_spmt_tradeinfo_activity_productname_tv));
        root.addView(infoRow(context, R.string.sp_spmt_tradeinfo_sellername, R.id.sp_spmt_tradeinfo_activity_sellername_tv));
        root.addView(infoRow(context, R.string.sp_spmt_tradeinfo_ordernum, R.id.sp_spmt_tradeinfo_activity_orderno_tv));
        return root;
    }
}
