/*
 * Keeps one process-wide LoadingDialog for the activity returned by AppHolder.getActivity. It
 * recreates the dialog when that activity changes and shows it only while the activity is not
 * finishing.
 */
package com.velbelix.agricul.cache;

import com.velbelix.agricul.base.AppHolder;
import com.velbelix.agricul.view.LoadingDialog;

/**
 * Loading提示框管理器,全局加载提示框管理
 * */
public class LoadingDialogManager extends AppHolder {
	private static LoadingDialogManager instance;
	private LoadingDialog dialog;

	public static LoadingDialogManager getInstance() {
		if (instance == null) {
			instance = new LoadingDialogManager();
		}
		return instance;
	}

	public void destroy() {
		dismiss();
		dialog = null;
	}

	public void show() {
		showWithTheme(-1);
	}

	public void showWithTheme(int theme) {
		if (getActivity() != null) {
			if (dialog != null && dialog.getContext() != getActivity()) {
				dialog.cancel();
				dialog = null;
			}

			if (dialog == null) {
				// show() passes -1, which is not 0, so it takes the theme constructor. Only a
				// theme of 0 uses the plain constructor.
				if (theme != 0) {
					dialog = new LoadingDialog(getActivity(), theme);
				} else {
					dialog = new LoadingDialog(getActivity());
				}
			}

			if (getActivity() != null && !getActivity().isFinishing()) {
				dialog.show();
			}
		}
	}

	public void dismiss() {
		if (null != dialog) {
			dialog.dismiss();
		}
	}
}
