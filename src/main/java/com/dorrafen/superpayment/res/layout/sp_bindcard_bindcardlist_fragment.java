/*
 * Builds a full-width column holding one ListView, found by its id, for the bound cards.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * The list of bound cards to pay with.
 */
public class sp_bindcard_bindcardlist_fragment {

    /**
     * Layout sp_bindcard_bindcardlist_fragment
     */
    public static View getView(Context context) {
        LinearLayout root = column(context, 0);
        ListView list = new ListView(context, null);
        list.setId(R.id.sp_bindcard_bindcardlist_fragment_cardlist_lv);
        // The list wraps its height inside a column that also wraps its height.
        list.setLayoutParams(wide());
        root.addView(list);
        return root;
    }
}
