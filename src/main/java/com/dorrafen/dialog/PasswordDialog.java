/*
 * Password entry dialog. onCreate loads the sp_pmt_dialog layout, finds the back image, pay
 * button, password field and forget-password text, and attaches a listener object to each. Those
 * listener classes read this dialog's package-private fields. So the password and forget-password
 * listeners must be set before the user clicks pay or forget.
 */
package com.dorrafen.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.superpayment.R;

public class PasswordDialog extends BaseDialog {
	/**
	 * Package-private so PayClickListener can read the typed text. It stays null until onCreate
	 * runs.
	 */
	EditText passwordInput;
	private Button payButton;
	private TextView forgetPasswordView;
	private ImageView backImage;
	/**
	 * Read by PayClickListener only when the field is non-empty.
	 */
	PasswordListener passwordListener;
	ForgetPasswordListener forgetPasswordListener;

	public PasswordDialog(Context context) {
		super(context);
	}

	public void setForgetPasswordListener(
			ForgetPasswordListener forgetPasswordListener) {
		this.forgetPasswordListener = forgetPasswordListener;
	}

	public void setPasswordListener(PasswordListener passwordListener) {
		this.passwordListener = passwordListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.sp_pmt_dialog);

		backImage = (ImageView) findViewById(R.id.custom_dialog_back_img);
		payButton = (Button) findViewById(R.id.custom_pay_btn);
		passwordInput = (EditText) findViewById(R.id.sp_pmt_dialog_pwd_et);
		forgetPasswordView = (TextView) findViewById(R.id.custom_fgtpwd_tv);
		// 监听回退键
		backImage.setOnClickListener(new BackClickListener(this));
		// 监听支付按钮
		payButton.setOnClickListener(new PayClickListener(this));

		// 监听忘记密码
		forgetPasswordView.setOnClickListener(new ForgetClickListener(this));
	}
}
