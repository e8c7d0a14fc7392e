/*
 * Handles a click on the right-now box: it unchecks the other two boxes of the FinishDialog and
 * reports choice 0.
 */
package com.dorrafen.dialog;

import android.view.View;

class RightNowListener implements View.OnClickListener {
	final FinishDialog dialog;

	RightNowListener(FinishDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// 选择立刻
		dialog.neverBox.setChecked(false);
		dialog.nextTimeBox.setChecked(false);
		dialog.choiceListener.onChoice(0);
	}
}
