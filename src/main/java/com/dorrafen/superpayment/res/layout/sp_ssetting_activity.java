package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * The pay-settings host. It carries the same container as sp_pmt_payment_activity, because the
 * first screen is committed into that container before this layout replaces it.
 */
public class sp_ssetting_activity {

    /**
     * Layout sp_ssetting_activity
     */
    public static View getView(Context context) {
        return sp_pmt_payment_activity.getView(context);
    }
}
