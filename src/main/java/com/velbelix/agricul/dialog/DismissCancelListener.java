/*
 * Cancel listener that dismisses the dialog that was cancelled, using the passed interface rather
 * than the helper.
 */
package com.velbelix.agricul.dialog;

import android.content.DialogInterface;

class DismissCancelListener implements DialogInterface.OnCancelListener {
	final DialogHelper helper;

	DismissCancelListener(DialogHelper inHelper) {
		helper = inHelper;
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		dialogInterface.dismiss();
	}
}
