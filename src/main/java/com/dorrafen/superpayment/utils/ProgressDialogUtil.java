/*
 * Keeps at most one progress dialog per Context, so repeated show calls reuse it and dismiss can
 * find it. The map holds contexts as weak keys and dialogs through weak references, so it keeps
 * neither alive.
 */
package com.dorrafen.superpayment.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.dorrafen.log.AppLog;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * shows and dismisses progress dialogs
 */
public class ProgressDialogUtil {

    private static WeakHashMap<Context, WeakReference<ProgressDialog>> dialogs;

    static {
        dialogs = new WeakHashMap<Context, WeakReference<ProgressDialog>>();
    }

    public static void show(Context context) {
        if (context == null) {
            AppLog.debug("ProgressDialogUtil", "show: context could not be null.");
            return;
        }
        // An entry whose dialog was collected counts as missing, and a new dialog replaces it.
        WeakReference<ProgressDialog> ref = dialogs.get(context);
        ProgressDialog dlg = ref != null ? ref.get() : null;
        if (dlg != null) {
            if (!dlg.isShowing()) {
                dlg.show();
            }
        } else {
            // Cannot be cancelled by back or outside taps, so only dismiss closes it.
            dlg = new ProgressDialog(context);
            dlg.setMessage("加载中...");
            dlg.setCancelable(false);
            dlg.setCanceledOnTouchOutside(false);
            dlg.show();
            dialogs.put(context, new WeakReference<ProgressDialog>(dlg));
        }
    }

    public static void dismiss(Context context) {
        if (context == null) {
            AppLog.debug("ProgressDialogUtil", "dismiss: context could not ben ull.");
            return;
        }
        WeakReference<ProgressDialog> ref = dialogs.get(context);
        ProgressDialog dlg = ref != null ? ref.get() : null;
        // A dialog that is already hidden stays in the map, and the next show displays it again.
        if (dlg != null && dlg.isShowing()) {
            dlg.dismiss();
            dialogs.remove(context);
        }
    }
}
