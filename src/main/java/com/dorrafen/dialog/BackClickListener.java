/*
 * Dismisses the given password dialog when its back view is clicked.
 */
package com.dorrafen.dialog;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final PasswordDialog dialog;

	BackClickListener(PasswordDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
