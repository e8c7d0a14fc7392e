/*
 * Reuses PaymentActivity's fragment host for password settings: the first fragment shown is the
 * type PwdSettingsManager reports, and onCreate sets the settings layout after the parent's setup.
 */
package com.dorrafen.superpayment.ui.activities.spmt;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorrafen.pwdsettings.PwdSettingsManager;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.ui.activities.pmt.PaymentActivity;

public class SPaymentSettingActivity extends PaymentActivity {
	@Override
	protected void showFirstFragment() {
		showFragment(PwdSettingsManager.getSettingType());
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sp_ssetting_activity);
	}
}
