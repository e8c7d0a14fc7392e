package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResDrawables;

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
        list.setLayoutParams(wide());
        root.addView(list);
        return root;
    }
}
