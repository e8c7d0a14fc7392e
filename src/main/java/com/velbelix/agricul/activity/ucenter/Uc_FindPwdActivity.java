/*
 * Resets a forgotten password from a mobile number, an SMS code and a new password. onCreate sets
 * the title and calls hide, which builds the countdown and pre-fills the mobile field from
 * SharedPrefs. Tapping the code button checks the mobile field and opens an ImageCodeDialog with a
 * listener bound to this activity. Submitting checks all three fields and sends them to
 * ApiService.findPassword with a callback bound to this activity, while the countdown drives the
 * code button's label and clickability.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.cache.SharedPrefs;
import com.velbelix.agricul.utils.CollectionUtils;
import com.velbelix.agricul.view.ImageCodeDialog;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.uc_findpwd)
public class Uc_FindPwdActivity extends BusinessBaseActivity {

	@ViewInject(R.id.mobile)
	EditText mobileInput;

	@ViewInject(R.id.smscode)
	EditText smsCodeInput;

	@ViewInject(R.id.newpwd)
	EditText newPwdInput;

	@ViewInject(R.id.randomcode)
	Button randomCodeButton;

	CodeCountDownTimer codeTimer;

	boolean counting = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initTitleBar();
		getTitleBar().setTitle("找回密码");

		hide();
	}

	@Override
	public void hide() {
		super.hide();

		// 60000 ms in total with a tick every 1000 ms, so onTick runs about once a second for a
		// minute, and then onFinish makes the button clickable again.
		codeTimer = new CodeCountDownTimer(60000, 1000);
		mobileInput.setText(SharedPrefs.getString("usermobile", ""));
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops pending ticks from touching randomCodeButton after the activity is
		// gone; codeTimer is non-null here because onCreate calls hide unconditionally.
		codeTimer.cancel();
		super.onDestroy();
	}

	@Event(R.id.randomcode)
	private void sendSmsCode(View view) {
		if (!CollectionUtils.isNotBlank(mobileInput.getText().toString())) {
			logError("手机号码不能为空");
			return;
		}

		ImageCodeDialog imageCodeDialog = new ImageCodeDialog();
		imageCodeDialog.show(new FindPwdVerifyListener(this));
	}

	class CodeCountDownTimer extends CountDownTimer {

		public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			randomCodeButton.setText("获取语音验证码");
			randomCodeButton.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			randomCodeButton.setClickable(false);
			// Integer division drops the fraction: 45500 ms left gives 45, so the label reads
			// "45s重新获取".
			randomCodeButton.setText(millisUntilFinished / 1000 + "s重新获取");
		}

	}

	@Event(R.id.submit)
	private void resetPassword(View view) {
		// The checks run in order (mobile, then SMS code, then new password) and stop at the first
		// blank field, so each tap logs at most one message.
		if (!CollectionUtils.isNotBlank(mobileInput.getText().toString())) {
			logError("请输入手机号码");
			return;
		}

		if (!CollectionUtils.isNotBlank(smsCodeInput.getText().toString())) {
			logError("请输入验证码");
			return;
		}

		if (!CollectionUtils.isNotBlank(newPwdInput.getText().toString())) {
			logError("请输入新密码");
			return;
		}

		// update password
		ApiService.findPassword(mobileInput.getText().toString(), smsCodeInput
				.getText().toString(), newPwdInput.getText().toString(),
				new FindPwdResetCallback(this));
	}

}
