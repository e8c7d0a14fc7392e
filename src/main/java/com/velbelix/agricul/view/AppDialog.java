/*
 * Shows modal alert dialogs whose window content is swapped for custom layouts: a message dialog
 * with confirm and optional cancel buttons, a version-update dialog, and a variant that ignores
 * taps outside. Every public entry point ends in one of three builders that share the static
 * dialog field, so opening any of them dismisses whatever this class showed before. Each builder
 * first refuses to run for a finishing activity, then creates and shows the dialog, swaps in its
 * layout, wires the buttons and fills in the text.
 */
package com.velbelix.agricul.view;

import android.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.base.AppHolder;
import com.velbelix.agricul.utils.AppUtils;
import com.velbelix.agricul.utils.CollectionUtils;

public class AppDialog extends AppHolder {
	/**
	 * The one dialog behind every show method; it is static, so across all callers this class
	 * keeps at most one of its dialogs on screen.
	 */
	static AlertDialog dialog;
	private ConfirmCallback callback;

	public interface ConfirmCallback {
		void onConfirm();
	}

	/**
	 * @category 两个按钮确认对话框
	 * @param content
	 *            对话框内容
	 * @param callback
	 *            确认回调
	 */
	public static void showConfirm(String content, ConfirmCallback callback) {
		// Cancel button visible, plain text, and empty labels, so the layout's own button texts
		// stay.
		showDialog(content, callback, true, false, "", "");
	}

	/**
	 * @category 单按钮提示对话框
	 * @param content
	 *            对话框内容
	 */
	public static void showInfo(String content) {
		// Like showSingleButton, but with a NoopDismissAction in place of a caller's callback.
		showDialog(content, new NoopDismissAction(), false, false, "", "");
	}

	/**
	 * @category 单按钮提示对话框
	 * @param content
	 *            对话框内容
	 * @param callback
	 *            确认回调
	 */
	public static void showSingleButton(String content, ConfirmCallback callback) {
		showDialog(content, callback, false, false, "", "");
	}

	/**
	 * 登录提示对话框
	 */
	public static void showLoginPrompt() {
		// Routes through showConfirm, so the prompt gets both buttons, with a LogoutDismissAction
		// as the confirm callback.
		showConfirm("你的操作需要登录,是否马上进行登录?", new LogoutDismissAction());

	}

	/**
	 * 自定义对话框
	 * 
	 * @param content
	 *            对话框内容
	 * @param callback
	 *            确认回调
	 * @param showCancel
	 *            是否显示取消按钮
	 * @param isHtml
	 *            内容是否按 HTML 显示
	 */
	public static void showDialog(String content, ConfirmCallback callback,
                                  boolean showCancel, boolean isHtml, String cancleText,
                                  String okText) {
		// When the activity is finishing, only a toast is shown and any current dialog is left as
		// it is; a null activity passes this check.
		if (getActivity() != null && getActivity().isFinishing()) {
			AppUtils.showShortToast("窗口已关闭");
			return;
		}
		// The old dialog is closed before the field is overwritten; otherwise it would stay on
		// screen with no reference left to dismiss it.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = new AlertDialog.Builder(getActivity()).create();
		// show() comes before setContentView because AlertDialog installs its own content when
		// first shown, which would replace a layout set earlier; the findViewById calls below then
		// search the custom layout.
		dialog.show();
		dialog.getWindow().setContentView(R.layout.dialog_style_1);
		dialog.getWindow().findViewById(R.id.btn_confirm)
				.setOnClickListener(new DismissAndRunOkListener(callback));
		// Only non-blank labels override the layout's text, e.g. okText "" keeps the default
		// confirm label.
		if (CollectionUtils.isNotBlank(okText)) {
			((Button) dialog.getWindow().findViewById(R.id.btn_confirm))
					.setText(okText);
		}
		if (CollectionUtils.isNotBlank(cancleText)) {
			((Button) dialog.getWindow().findViewById(R.id.btn_cancel))
					.setText(cancleText);
		}
		// The cancel button is made visible and wired only on request; otherwise it keeps whatever
		// visibility and click handling the layout gives it.
		if (showCancel) {
			dialog.getWindow().findViewById(R.id.btn_cancel)
					.setVisibility(View.VISIBLE);
			dialog.getWindow().findViewById(R.id.btn_cancel)
					.setOnClickListener(new DismissOnlyListener());
		}
		TextView tv = (TextView) dialog.getWindow()
				.findViewById(R.id.content);
		// With isHtml the content is parsed as HTML markup, so a tag such as <b> renders as
		// styling rather than as literal text.
		if(isHtml){
			tv.setText(Html.fromHtml(content));
		}else{
			tv.setText(content);
		}
	}
	
	/**
	 * 版本更新对话框
	 * @param versionCode 版本号
	 * @param content 更新内容
	 * @param callback 确定按钮回调
	 * @param showCancel 是否显示取消按钮
	 */
	public static void showVersionUpdate(String versionCode, String content, ConfirmCallback callback, boolean showCancel, String cancleText, String okText) {
		// Same finishing guard, replace step and show-before-content order as showDialog, here
		// with the version-update layout.
		if (getActivity() != null && getActivity().isFinishing()) {
			AppUtils.showShortToast("窗口已关闭");
			return;
		}
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = new AlertDialog.Builder(getActivity()).create();
		dialog.show();
		dialog.getWindow().setContentView(R.layout.dialog_version_update);
		// Confirm gets a DismissAndRunCancelListener built around callback; cancel, when shown,
		// gets a DismissOnlyCancelListener.
		dialog.getWindow().findViewById(R.id.btn_confirm).setOnClickListener(new DismissAndRunCancelListener(callback));
		if (CollectionUtils.isNotBlank(okText)) {
			((Button) dialog.getWindow().findViewById(R.id.btn_confirm)).setText(okText);
		}
		if (CollectionUtils.isNotBlank(cancleText)) {
			((Button) dialog.getWindow().findViewById(R.id.btn_cancel)).setText(cancleText);
		}
		if (showCancel) {
			dialog.getWindow().findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
			dialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new DismissOnlyCancelListener());
		}
		TextView tvVersionCode = (TextView) dialog.getWindow().findViewById(R.id.version_code);
		TextView tvContent = (TextView) dialog.getWindow().findViewById(R.id.version_desc);
		
		tvVersionCode.setText(versionCode);
		// A literal backslash followed by n becomes a real line break, so text written as a\nb
		// shows on two lines; content must not be null, since replace is called on it.
		tvContent.setText(content.replace("\\n", "\n"));
		
	}

	/**
	 * 自定义对话框（点击外部不关闭）
	 * 
	 * @param content
	 *            对话框内容
	 * @param callback
	 *            确认回调
	 * @param showCancel
	 *            是否显示取消按钮
	 */
	public static void showPersistentDialog(String content,
                                            ConfirmCallback callback, boolean showCancel, String cancleText,
                                            String okText) {
		if (getActivity() != null && getActivity().isFinishing()) {
			AppUtils.showShortToast("窗口已关闭");
			return;
		}
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = new AlertDialog.Builder(getActivity()).create();
		// Taps outside the window no longer close it; the back key still can, because cancelable
		// is left unchanged.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		dialog.getWindow().setContentView(R.layout.dialog_style_1);
		// Apart from the outside-touch rule and the Extra listener variants on both buttons, this
		// mirrors showDialog with plain-text content.
		dialog.getWindow().findViewById(R.id.btn_confirm)
				.setOnClickListener(new DismissAndRunExtraListener(callback));
		if (CollectionUtils.isNotBlank(okText)) {
			((Button) dialog.getWindow().findViewById(R.id.btn_confirm))
					.setText(okText);
		}
		if (CollectionUtils.isNotBlank(cancleText)) {
			((Button) dialog.getWindow().findViewById(R.id.btn_cancel))
					.setText(cancleText);
		}
		if (showCancel) {
			dialog.getWindow().findViewById(R.id.btn_cancel)
					.setVisibility(View.VISIBLE);
			dialog.getWindow().findViewById(R.id.btn_cancel)
					.setOnClickListener(new DismissOnlyExtraListener());
		}
		((TextView) dialog.getWindow().findViewById(R.id.content))
				.setText(content);
	}
}
