/*
 * Hosts the payment flow and picks its first screen from the cached user type: card entry when
 * none is cached, the payment screen for any non-null value. A new intent delivered to a running
 * instance closes the activity instead of restarting the flow.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.Intent;
import android.os.Bundle;

import com.dorrafen.cache.DataCache;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.ui.activities.BaseActivity;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

public class PaymentActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sp_pmt_payment_activity);
		TradeStatusUtil.tradePayCanceled(this);
		showFirstFragment();
	}

	@Override protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		finish();
	}

	protected void showFirstFragment() {
		String flag = (String) DataCache.getInstance().get("userType");
		if (flag == null) {
			showFragment(CardInfoFragment.newInstance());
		} else {
			showFragment(PaymentFragment.newInstance());
		}
	}
}
