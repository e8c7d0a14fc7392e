/*
 * Reacts to the choice made in the finish dialog shown on the payment result screen.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.dialog.FinishChoiceListener;
import com.dorrafen.dialog.FinishDialog;
import com.dorrafen.pwdsettings.SetPayPwdFragment;
import com.dorrafen.superpayment.utils.PreferencesUtil;

class PaymentPwdDialogListener implements FinishChoiceListener {
	final PaymentResultFragment owner;
	final FinishDialog dialog;

	PaymentPwdDialogListener(PaymentResultFragment owner, FinishDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override public void onChoice(int index) {
		// The dialog closes first for any index; 0 opens password setup, 1 records a flag under
		// the user id and then closes the activity, and any other index just closes it.
		dialog.dismiss();
		if (index == 0) {
			this.owner.navigateTo(SetPayPwdFragment.newInstance(true));
		} else {
			if (index == 1) {
				PreferencesUtil.putFlag(this.owner.userInfo.getUserId());
			}
			this.owner.getActivity().finish();
		}
	}
}
