/*
 * Handles a click on the never box: it unchecks the other two boxes of the FinishDialog and
 * reports choice 1.
 */
package com.dorrafen.dialog;

import android.view.View;

class NeverListener implements View.OnClickListener {
	final FinishDialog dialog;

	NeverListener(FinishDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// 选择永不
		dialog.rightNowBox.setChecked(false);
		dialog.nextTimeBox.setChecked(false);
		dialog.choiceListener.onChoice(1);
	}
}
