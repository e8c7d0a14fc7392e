/*
 * Runs a password-reset screen. It prefills the phone number from shared preferences, asks for an
 * image code before a verification code is sent, and submits the phone, code and new password
 * through ApiService.findPassword with a FindPwdCallback. onCreate sets the title and then calls
 * hide(), which builds the countdown timer that onDestroy later cancels. SmsCountDownTimer drives
 * the send-code button, disabling it and showing the seconds left on each tick and restoring its
 * label and clickability when it finishes.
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

@ContentView(R.layout.findpwd)
public class FindPwdActivity extends BusinessBaseActivity {

     /**
      * Built in hide() with a 60000 ms span and 1000 ms ticks; onDestroy cancels it without a null
      * check, so hide() must have run from onCreate first.
      */
     SmsCountDownTimer countDownTimer;
    @ViewInject(R.id.mobile)
    EditText mobileInput;

    @ViewInject(R.id.pwd)
    EditText codeInput;

    @ViewInject(R.id.newpwd)
    EditText newPwdInput;

    @ViewInject(R.id.randomcode)
    Button sendCodeButton;

     boolean counting = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("忘记密码");
        hide();
    }
    @Override
    public void hide() {
        super.hide();
        countDownTimer = new SmsCountDownTimer(60000,1000);
        // Prefills the phone field with the value stored under "usermobile", or leaves it empty
        // when nothing is stored.
        mobileInput.setText(SharedPrefs.getString("usermobile",""));
    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Event(R.id.randomcode)
    private void onSendCodeClick(View v){
        // A blank phone number is reported and stops here; otherwise the image-code dialog opens
        // with a listener bound to this activity.
        if(!CollectionUtils.isNotBlank(mobileInput.getText().toString())){
            logError("手机号码不能为空");
        }else{
            ImageCodeDialog dialog = new ImageCodeDialog();
            dialog.show(new FindPwdSubmitListener(this));
        }
    }

    @Event(R.id.submit)
    private  void onSubmitClick(View view){
        // Fields are checked in on-screen order and only the first blank one is reported, so the
        // request goes out only when all three are non-blank.
        if(!CollectionUtils.isNotBlank(mobileInput.getText().toString())){
            logError("请输入手机号码");
        }else if(!CollectionUtils.isNotBlank(codeInput.getText().toString())){
            logError("请输入验证码");
        } else if(!CollectionUtils.isNotBlank(newPwdInput.getText().toString())){
            logError("请输入新密码");
        }else{
            ApiService.findPassword(mobileInput.getText().toString(), codeInput.getText().toString(),newPwdInput.getText().toString(), new FindPwdCallback(this));
        }
    }

     class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            sendCodeButton.setText("获取语音验证码");
            // Re-enables the clicks that onTick switched off.
            sendCodeButton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            sendCodeButton.setClickable(false);
            // Integer division floors the remaining time, so 59999 ms left shows as 59 seconds.
            sendCodeButton.setText(millisUntilFinished / 1000 + "秒");
        }
    }

}
