/*
 * Builds card management: a title bar over a scroll view that fills the rest of the screen. Inside
 * the scroll view is a column with a frame for the card-list fragment, a gap and an add-card row
 * with an id.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * Card management: the bound cards and an add-card row.
 */
public class sp_bindcard_manager_factivity {

    /**
     * Layout sp_bindcard_manager_factivity
     */
    public static View getView(Context context) {
        LinearLayout root = screen(context);
        root.addView(titleBar(context, R.id.sp_bindcard_manager_factivity_titlebar));
        com.dorrafen.superpayment.ui.customviews.SuperScrollView scroll =
                new com.dorrafen.superpayment.ui.customviews.SuperScrollView(context, null);
        scroll.setId(R.id.sp_bindcard_manager_factivity_content_ssv);
        // A height of 0 with weight 1 makes the scroll view take all the height left below the
        // title bar.
        scroll.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout content = column(context, 0);
        content.addView(container(context, R.id.sp_bindcard_manager_factivity_cardlistContainer_fl));
        LinearLayout add = row(context, R.id.sp_bindcard_manager_factivity_addcard_rl);
        add.addView(image(context, 0, R.drawable.sp_ic_addcard));
        // This label is a literal string rather than a string resource, unlike the other texts.
        add.addView(text(context, 0, "添加银行卡"));
        content.addView(gap(context));
        content.addView(add);
        // The single column is added to the scroll view, which then scrolls the whole content.
        scroll.addView(content);
        root.addView(scroll);
        return root;
    }
}
