/*
 * Builds a RelativeLayout that holds a single ListView with a fixed id, which other code finds in
 * order to fill it. The root uses FrameLayout params and wraps its height.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * A list in a RelativeLayout; its rows set RelativeLayout params on it.
 */
public class sp_baselistfragment {

    /**
     * Layout sp_baselistfragment
     */
    public static View getView(Context context) {
        RelativeLayout root = new RelativeLayout(context, null);
        root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView list = new ListView(context, null);
        list.setId(R.id.sp_baselistfragment_listview_slv);
        // RelativeLayout params are used because the list's parent is the RelativeLayout, not a
        // LinearLayout as the LayoutKit pieces assume.
        list.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(list);
        return root;
    }
}
