/*
 * Shows a dialog_style_3 dialog with inputs for a logistics name and order number and confirm and
 * cancel buttons. It keeps the dialog and both EditTexts in package fields that
 * LogisticsConfirmListener and LogisticsCancelListener read through this instance.
 * showLogisticsDialog rebuilds the dialog on each call; dismissDialog closes it from outside.
 */
package com.velbelix.agricul.view;

import android.app.AlertDialog;
import android.view.WindowManager;
import android.widget.EditText;

import com.velbelix.agricul.R;
import com.velbelix.agricul.base.AppHolder;
import com.velbelix.agricul.utils.AppUtils;

/**
 * The dialog is held per instance, unlike the static one in InputAlertDialog, so separate instances
 * can show dialogs at the same time.
 */
public class LogisticsDialog extends AppHolder {

  public interface LogisticsCallback {
    void onConfirm(String logisticsName, String logisticsOrder);
  }

  public interface CloseCallback {
    void onClose();
  }

  AlertDialog dialog;
  private CloseCallback callback;
  EditText logisticsNameInput;
  EditText logisticsOrderInput;

  public void showLogisticsDialog(LogisticsCallback callback) {
    // When the activity is finishing, only a toast appears; a null activity is not stopped here.
    if (getActivity() != null && getActivity().isFinishing()) {
      AppUtils.showShortToast("窗口已关闭");
      return;
    }
    // Calling again while shown closes the old dialog first, and the input fields then point at
    // the new layout.
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
    dialog = new AlertDialog.Builder(getActivity()).create();
    dialog.show();
    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    dialog.getWindow().setContentView(R.layout.dialog_style_3);
    logisticsNameInput = (EditText) dialog.getWindow().findViewById(R.id.shopkeeper_logistics_name);
    logisticsOrderInput = (EditText) dialog.getWindow().findViewById(R.id.shopkeeper_logistics_order);
    dialog.getWindow().findViewById(R.id.shopkeeper_dialog_confirm).setOnClickListener(new LogisticsConfirmListener(this, callback));
    dialog.getWindow().findViewById(R.id.shopkeeper_dialog_cancel).setOnClickListener(new LogisticsCancelListener(this));
  }

  public void dismissDialog() {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }
}
