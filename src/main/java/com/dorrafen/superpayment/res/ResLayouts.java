package com.dorrafen.superpayment.res;

import android.content.Context;
import android.view.View;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.layout.sp_bindcard_inputnum_fragment;
import com.dorrafen.superpayment.res.layout.sp_bindcard_manager_item;
import com.dorrafen.superpayment.res.layout.sp_customdialog;
import com.dorrafen.superpayment.res.layout.sp_pmt_dialog;
import com.dorrafen.superpayment.res.layout.sp_pmt_finish_dialog;

/**
 * Builds a layout by its R.layout id. Each builder sets LayoutParams on its root view.
 */
public final class ResLayouts {

    /**
     * @throws IllegalStateException for a layout the SDK has no builder for
     */
    public static View getLayout(int layoutId, Context context) {
        if (layoutId == R.layout.sp_customdialog) {
            return sp_customdialog.getView(context);
        }
        if (layoutId == R.layout.sp_bindcard_inputnum_fragment) {
            return sp_bindcard_inputnum_fragment.getView(context);
        }
        if (layoutId == R.layout.sp_bindcard_manager_item) {
            return sp_bindcard_manager_item.getView(context);
        }
        if (layoutId == R.layout.sp_pmt_dialog) {
            return sp_pmt_dialog.getView(context);
        }
        if (layoutId == R.layout.sp_pmt_finish_dialog) {
            return sp_pmt_finish_dialog.getView(context);
        }
        throw new IllegalStateException("layout 0x" + Integer.toHexString(layoutId) + " not found.");
    }
}
