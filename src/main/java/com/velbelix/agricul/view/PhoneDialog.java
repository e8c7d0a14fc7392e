/*
 * Shows a dialog with one phone number view and a confirm button. The static dialog field is
 * shared with PhoneClickListener and DismissClickListener, which both dismiss it on click. Tapping
 * the number closes the dialog and hands its trimmed text to the caller's listener, and each new
 * show first dismisses the old dialog.
 */
package com.velbelix.agricul.view;

import android.app.AlertDialog;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.base.AppHolder;
import com.velbelix.agricul.utils.AppUtils;

public class PhoneDialog extends AppHolder {
	static AlertDialog dialog;

	/**
	 * 监听电话号码选择
	 */
	public interface PhoneSelectListener {
		void onPhoneSelected(String phone);
	}

	/**
	 * 电话号码选择对话框
	 * @param listener 点击号码时的回调
	 */
	public static void showPhoneDialog(PhoneSelectListener listener) {
		if (getActivity() != null && getActivity().isFinishing()) {
			AppUtils.showShortToast("窗口已关闭");
			return;
		}
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = new AlertDialog.Builder(getActivity()).create();
		dialog.show();
		dialog.getWindow().setContentView(R.layout.dialog_style_4);
		// The number comes from the layout's text, read at click time, not from this method.
		TextView phoneView = (TextView) dialog.getWindow().findViewById(R.id.content_phone);
		phoneView.setOnClickListener(new PhoneClickListener(listener, phoneView));
		dialog.getWindow().findViewById(R.id.btn_confirm).setOnClickListener(new DismissClickListener());
	}
}
