/*
 * Implements ProgressControl by passing both calls to ProgressDialogUtil with the context given at
 * construction, so showing and dismissing use the same context.
 */
package com.dorrafen.progress;

import android.content.Context;

import com.dorrafen.superpayment.utils.ProgressDialogUtil;

public class ProgressDialogHelper implements ProgressControl {
    private Context context;

    public ProgressDialogHelper(Context context) {
        this.context = context;
    }


    @Override
    public void showLoading() {
        ProgressDialogUtil.show(context);
    }

    @Override
    public void hideLoading() {
        ProgressDialogUtil.dismiss(context);
    }
}
