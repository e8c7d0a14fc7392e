/*
 * Changes the account's phone number. Requesting a voice code needs a non-empty number and goes
 * through ImageCodeDialog with VoiceCodeListener. CodeCountDownTimer relabels and locks the
 * request button for 60 seconds. Submit requires both number and code, then calls
 * changePhoneNumber with ChangeMobileCallback handling the reply.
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
import com.velbelix.agricul.utils.CollectionUtils;
import com.velbelix.agricul.view.ImageCodeDialog;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 修改手机号验证
 */
@ContentView(R.layout.uc_changemobile)
public class Uc_ChangeMobileActivity extends BusinessBaseActivity {

    @ViewInject(R.id.mobile)
    EditText mobileEdit;

    @ViewInject(R.id.smscode)
    EditText smsCodeEdit;

    @ViewInject(R.id.randomcode)
    Button randomCodeButton;

    CodeCountDownTimer countDownTimer;
    boolean smsSent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("变更手机号");
        hide();
    }

    public void hide() {
        super.hide();
        // 60 000 ms in total, ticking every 1000 ms. It is built in hide, which onCreate calls, so
        // onDestroy always has a timer to cancel.
        countDownTimer = new CodeCountDownTimer(1 * 60 * 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no tick or finish touches the button after the
        // screen is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Event(R.id.randomcode)
    private void onRequestCodeClick(View v) {
        if (!CollectionUtils.isNotBlank(mobileEdit.getText().toString())) {
            logError("手机号码不能为空");
        } else {
            ImageCodeDialog dialog = new ImageCodeDialog();
            dialog.show(new VoiceCodeListener(Uc_ChangeMobileActivity.this));
        }
    }

    @Event(R.id.submit)
    private void onSubmitClick(View v) {
        if (!CollectionUtils.isNotBlank(mobileEdit.getText().toString())) {
            logError("请输入手机号码");
        } else if (!CollectionUtils.isNotBlank(smsCodeEdit.getText().toString())) {
            logError("请输入验证码");
        } else {
            ApiService.changePhoneNumber(mobileEdit.getText().toString(), smsCodeEdit.getText().toString(), new ChangeMobileCallback(Uc_ChangeMobileActivity.this));
        }
    }

    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When time runs out, the label is restored and the button can be tapped again.
            randomCodeButton.setText("获取语音验证码");
            randomCodeButton.setClickable(true);
        }

        @Override
        public void onTick(long l) {
            randomCodeButton.setClickable(false);
            // Integer division floors the seconds; for example, 59 500 ms left shows "59s重新获取".
            randomCodeButton.setText(l / 1000 + "s重新获取");
        }
    }
}
