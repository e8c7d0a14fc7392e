/*
 * Builds the host view: a FrameLayout that fills its parent and carries the container id, so
 * screens can be placed into it by that id.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * The host of a screen stack: one container that fills the window.
 */
public class sp_pmt_payment_activity {

    /**
     * Layout sp_pmt_payment_activity
     */
    public static View getView(Context context) {
        FrameLayout root = new FrameLayout(context, null);
        // This id is how other code finds the frame when it puts content into it.
        root.setId(R.id.sp_pmt_payment_activity_fragmentContainer_fl);
        root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }
}
