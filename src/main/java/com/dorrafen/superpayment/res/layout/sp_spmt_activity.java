/*
 * Builds the half-screen channel picker as one white column. It holds a title bar, a product row
 * with the name at the right, a divider, a single-choice list of pay channels, an amount row and a
 * next button. The product name, channel list and amount are empty here and are filled by id.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * The half-screen channel picker: the product, the channels, the amount and the next button.
 */
public class sp_spmt_activity {

    /**
     * Layout sp_spmt_activity
     */
    public static View getView(Context context) {
        LinearLayout root = column(context, 0);
        // FrameLayout params are used because the root goes into a frame. The height wraps
        // content, so the panel is only as tall as its rows.
        root.setLayoutParams(new android.widget.FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setBackgroundColor(com.dorrafen.superpayment.res.ResColors.getColor(R.color.white));
        root.addView(titleBar(context, R.id.sp_spmt_activity_titlebar));
        android.widget.RelativeLayout product = relativeRow(context, R.id.sp_spmt_activity_productname_rl);
        // The label has id 0, so it is never looked up. Only the value text next to it has an id.
        product.addView(text(context, 0, R.string.sp_spmt_activity_productname));
        android.widget.TextView name = text(context, R.id.sp_spmt_activity_productname_tv, "");
        android.widget.RelativeLayout.LayoutParams nameParams = new android.widget.RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // Aligning the name to the parent's right and centring it vertically puts it at the row's
        // right edge, level with the label.
        nameParams.addRule(android.widget.RelativeLayout.ALIGN_PARENT_RIGHT);
        nameParams.addRule(android.widget.RelativeLayout.CENTER_VERTICAL);
        name.setLayoutParams(nameParams);
        product.addView(name);
        root.addView(product);
        root.addView(line(context, 0));
        android.widget.ListView channels = new android.widget.ListView(context, null);
        channels.setId(R.id.sp_spmt_activity_choosepaytype_lv);
        // CHOICE_MODE_SINGLE lets the list keep at most one channel checked at a time.
        channels.setChoiceMode(android.widget.ListView.CHOICE_MODE_SINGLE);
        channels.setLayoutParams(wide());
        root.addView(channels);
        LinearLayout amountRow = row(context, 0);
        amountRow.addView(text(context, 0, R.string.sp_pmt_tradeinfo_amount));
        // The amount text starts empty and is set by its id.
        amountRow.addView(text(context, R.id.sp_spmt_activity_amount_tv, ""));
        root.addView(amountRow);
        root.addView(button(context, R.id.sp_spmt_activity_next_btn, R.string.sp_nextStep));
        return root;
    }
}
