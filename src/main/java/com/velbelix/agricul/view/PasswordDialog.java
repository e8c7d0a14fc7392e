/*
 * Shows a password-entry dialog, held per instance rather than statically, with confirm, cancel
 * and forget-password buttons. The confirm listener reads passwordInput when clicked, while the
 * cancel listener and dismissDialog both close the same dialog field. Calling showPasswordDialog
 * again replaces both the dialog and the input field.
 */
package com.velbelix.agricul.view;

import android.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.velbelix.agricul.R;
import com.velbelix.agricul.base.AppHolder;
import com.velbelix.agricul.utils.AppUtils;

public class PasswordDialog extends AppHolder {
	AlertDialog dialog;

	public interface PasswordListener {
		void onPasswordEntered(String password);
	}

	public interface CloseListener {
		void onCancel();
	}

	private CloseListener closeListener;
	/**
	 * Set on each show; PasswordConfirmListener reads it at click time.
	 */
	EditText passwordInput;

	/**
	 * 密码输入对话框
	 * @param listener 确认时接收输入的密码
	 * @param forgetListener 忘记密码点击事件
	 */
	public void showPasswordDialog(PasswordListener listener, View.OnClickListener forgetListener) {
		if (getActivity() != null && getActivity().isFinishing()) {
			AppUtils.showShortToast("窗口已关闭");
			return;
		}
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = new AlertDialog.Builder(getActivity()).create();
		dialog.show();
		// 允许对话框获取焦点并弹出软键盘
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		// Asks for the soft keyboard to appear as the dialog opens, so the password field can be
		// typed into at once.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		dialog.getWindow().setContentView(R.layout.dialog_style_2);
		passwordInput = (EditText) dialog.getWindow().findViewById(R.id.dialog_pwd);
		// Confirming does not close the dialog; the caller closes it through dismissDialog, e.g.
		// after checking the password.
		dialog.getWindow().findViewById(R.id.shopkeeper_dialog_confirm).setOnClickListener(new PasswordConfirmListener(this, listener));
		dialog.getWindow().findViewById(R.id.shopkeeper_dialog_cancel).setOnClickListener(new PasswordCancelListener(this));
		// A null forgetListener leaves the forget view with no click action.
		dialog.getWindow().findViewById(R.id.dialog_forget).setOnClickListener(forgetListener);
	}

	/**
	 * 关闭对话框
	 */
	public void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
