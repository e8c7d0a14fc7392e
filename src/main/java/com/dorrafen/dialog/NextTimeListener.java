/*
 * Handles a click on the next-time box: it unchecks the other two boxes of the FinishDialog and
 * reports choice 2.
 */
package com.dorrafen.dialog;

import android.view.View;

class NextTimeListener implements View.OnClickListener {
	final FinishDialog dialog;

	NextTimeListener(FinishDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// 选择下次
		dialog.rightNowBox.setChecked(false);
		dialog.neverBox.setChecked(false);
		dialog.choiceListener.onChoice(2);
	}
}
