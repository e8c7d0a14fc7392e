/*
 * Password-retrieval screen that prefills the stored mobile number and sends mobile, code and new
 * password to ApiService.findPassword. The voice-code button checks the mobile number, then opens
 * an image-code dialog whose result goes to FindPwdCodeListener. A 60-second countdown with
 * one-second ticks is created in hide and cancelled in onDestroy. While it ticks it disables the
 * code button and shows the seconds left, and when it finishes it restores the button.
 */
package com.velbelix.agricul.activity;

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

@ContentView(R.layout.paymentfindpwd)
public class PaymentFindPwdActivity extends BusinessBaseActivity {

    @ViewInject(R.id.mobile)
    EditText mobileInput;
    @ViewInject(R.id.pwd)
    EditText pwdInput;
    @ViewInject(R.id.newpwd)
    EditText newPwdInput;
    @ViewInject(R.id.randomcode)
    Button randomCodeButton;

    SmsCountDownTimer countDownTimer;
    boolean isCounting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("取回密码");
        hide();
    }

    @Override
    public void hide() {
        super.hide();
        // 60000 ms total with a tick every 1000 ms; creating it here means onDestroy can cancel
        // it, since onCreate always calls hide.
        countDownTimer = new SmsCountDownTimer(60000, 1000);
        // The stored "usermobile" value prefills the field, or an empty string when none is
        // stored.
        mobileInput.setText(SharedPrefs.getString("usermobile", ""));
    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Event(R.id.voicecode)
    private void onVoiceCodeClick(View view) {
        // Only the mobile number is checked before the image-code dialog opens.
        if (!CollectionUtils.isNotBlank(mobileInput.getText().toString())) {
            logError("手机号码不能为空");
            return;
        }
        new ImageCodeDialog().show(new FindPwdCodeListener(this));
    }

    @Event(R.id.register_getrandomcode)
    private void onConfirmClick(View view) {
        // Fields are checked in order mobile, code, new password; the first blank one logs its
        // message and stops the request.
        if (!CollectionUtils.isNotBlank(mobileInput.getText().toString())) {
            logError("请输入手机号码");
            return;
        }
        if (!CollectionUtils.isNotBlank(pwdInput.getText().toString())) {
            logError("请输入验证码");
            return;
        }
        if (!CollectionUtils.isNotBlank(newPwdInput.getText().toString())) {
            logError("请输入新密码");
            return;
        }

        // The second argument is the pwdInput text, which the check above calls the verification
        // code.
        ApiService.findPassword(mobileInput.getText().toString(), pwdInput.getText().toString(), newPwdInput.getText().toString(), new FindPwdResultCallback(this));
    }



    class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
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
            // Integer division drops the remainder: 59500 ms left shows "59秒", and 999 ms shows
            // "0秒".
            randomCodeButton.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
