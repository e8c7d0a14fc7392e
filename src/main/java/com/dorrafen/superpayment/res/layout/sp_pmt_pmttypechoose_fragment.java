/*
 * Builds the card chooser: a container for the bound-card list, then a row with an add-card text
 * and a show-more arrow icon. Both controls get ids so that calling code can attach their actions.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * The bound-card chooser with its add-card and show-more controls.
 */
public class sp_pmt_pmttypechoose_fragment {

    /**
     * Layout sp_pmt_pmttypechoose_fragment
     */
    public static View getView(Context context) {
        LinearLayout root = column(context, 0);
        root.addView(container(context, R.id.sp_pmt_pmttypechoose_fragment_bindCardChooseContainer_fl));
        LinearLayout controls = row(context, 0);
        // The add-card text is a literal string, not a string resource.
        TextView addCard = text(context, R.id.sp_pmt_pmttypechoose_fragment_addcard_tv, "+ 添加银行卡");
        // This colour is set after the text helper runs, so it overrides whatever colour the
        // helper gave.
        addCard.setTextColor(com.dorrafen.superpayment.res.ResColors.getColor(R.color.sp_secondPrimary));
        // setLayoutParams replaces the params set by the text helper with the weighted ones; the
        // arrow icon keeps its own.
        addCard.setLayoutParams(weighted());
        controls.addView(addCard);
        controls.addView(image(context, R.id.sp_pmt_pmttypechoose_fragment_showmore_iv, R.drawable.sp_ic_arrow_down));
        root.addView(controls);
        return root;
    }
}
