/*
 * Builds the supported-banks screen: a title bar, a row of two tabs of equal width, and a frame
 * for the bank-list fragment. Each tab is a RelativeLayout with an id, with a centred label and an
 * underline along its bottom edge. Both the label and the underline have ids, so the screen code
 * can find them.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * The supported banks, with a debit tab and a credit tab over the list.
 */
public class sp_bindcard_supportedbanks_factivity {

    /**
     * Layout sp_bindcard_supportedbanks_factivity
     */
    public static View getView(Context context) {
        android.widget.LinearLayout root = screen(context);
        root.addView(titleBar(context, R.id.sp_bindcard_supportedbanks_factivity_titlebar));
        android.widget.LinearLayout tabs = row(context, 0);
        // The row padding from row() is removed, so the two tabs reach both edges.
        tabs.setPadding(0, 0, 0, 0);
        tabs.addView(tab(context, R.id.sp_bindcard_supportedbanks_factivity_debit_rl, R.id.sp_bindcard_supportedbanks_factivity_debit_tv,
                R.string.sp_bindcard_debitcard, R.id.sp_bindcard_supportedbanks_factivity_debitline_view));
        tabs.addView(tab(context, R.id.sp_bindcard_supportedbanks_factivity_credit_rl, R.id.sp_bindcard_supportedbanks_factivity_credit_tv,
                R.string.sp_bindcard_creditcard, R.id.sp_bindcard_supportedbanks_factivity_creditline_view));
        root.addView(tabs);
        root.addView(container(context, R.id.sp_bindcard_supportedbanks_factivity_cardlist_fl));
        return root;
    }

    /**
     * Builds one tab and returns it as a View for the tabs row.
     */
    private static View tab(Context context, int id, int textId, int stringId, int lineId) {
        android.widget.RelativeLayout tab = relativeRow(context, id);
        // Replaces the params from relativeRow. Width 0 with weight 1 gives each of the two tabs
        // half the row, and match-parent height fills the item height.
        tab.setLayoutParams(new android.widget.LinearLayout.LayoutParams(0, android.view.ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        android.widget.TextView text = text(context, textId, stringId);
        android.widget.RelativeLayout.LayoutParams textParams = new android.widget.RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // The label is centred inside the tab by a RelativeLayout rule, so the params that text()
        // set are replaced.
        textParams.addRule(android.widget.RelativeLayout.CENTER_IN_PARENT);
        text.setLayoutParams(textParams);
        tab.addView(text);
        View line = line(context, lineId);
        // line() supplies the id and the view. Its colour is then overridden and its height is set
        // to sp_margin_sss.
        line.setBackgroundColor(com.dorrafen.superpayment.res.ResColors.getColor(R.color.sp_secondPrimary));
        android.widget.RelativeLayout.LayoutParams lineParams = new android.widget.RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, dimen(R.dimen.sp_margin_sss));
        // Aligned to the parent's bottom, the line acts as the tab's underline.
        lineParams.addRule(android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM);
        line.setLayoutParams(lineParams);
        tab.addView(line);
        return tab;
    }
}
