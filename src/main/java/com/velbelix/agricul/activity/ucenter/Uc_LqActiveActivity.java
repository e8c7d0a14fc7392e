/*
 * Activates a gift card from a typed code: a blank field is only reported through logDebug, and
 * otherwise the text is passed untrimmed to ApiService.redeemCode with a callback bound to this
 * activity.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.utils.CollectionUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_uc_lq_active)
public class Uc_LqActiveActivity extends BusinessBaseActivity {

	@ViewInject(R.id.lq_ipput)
	EditText codeInput;
	@ViewInject(R.id.btn_submit)
	Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initTitleBar();
		getTitleBar().setTitle("激活礼券");
	}

	@Event(R.id.btn_submit)
	private void activateGiftCard(View view) {
		if (!CollectionUtils.isNotBlank(codeInput.getText().toString())) {
			logDebug("请输入礼券激活码");
			return;
		}

		ApiService.redeemCode(codeInput.getText()
				.toString(), new LqActiveCallback(this));
	}
}
