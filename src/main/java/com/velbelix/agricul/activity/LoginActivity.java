/*
 * Login screen: login requires both the mobile and password fields to be filled before
 * ApiService.login is called with them. The code button asks for SMS permission, checks the mobile
 * number and opens an image-code dialog whose submit listener receives this activity. An EventSms
 * from the event bus writes the received code into the password field, so that code is what login
 * sends. A 60-second countdown drives the code button's text and whether it can be clicked.
 */
package com.velbelix.agricul.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.PhotoThumbAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.eventbus.EventSms;
import com.velbelix.agricul.bean.normal.AccountOrderSubmit;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.utils.CollectionUtils;
import com.velbelix.agricul.utils.PermissionUtils;
import com.velbelix.agricul.view.ImageCodeDialog;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.login)
public class LoginActivity extends BusinessBaseActivity {


    @ViewInject(R.id.mobile)
    EditText mobileInput;
    @ViewInject(R.id.loginbtn)
    Button loginBtn;
    @ViewInject(R.id.pwd)
    EditText pwdInput;
    @ViewInject(R.id.register)
    TextView registerView;
    @ViewInject(R.id.randomcode)
    Button randomCodeBtn;
    private PhotoThumbAdapter submitAdapter;
    SmsCountDownTimer smsTimer;

    /**
     * Taken from the "extra_submit" intent extra; stays null when the extra is absent.
     */
    AccountOrderSubmit orderSubmit;

    private boolean codeSent = false;
    boolean submitting = false;
    private int retrySeconds = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitleText(getString(R.string.app_name));
        if (getIntent().getSerializableExtra("extra_submit") != null) {
            orderSubmit = (AccountOrderSubmit) getIntent().getSerializableExtra("extra_submit");
        }
        hide();
    }

    @Event(R.id.loginbtn)
    private void onLoginClick(View view) {
        // A blank mobile number shows a toast and stops; the password field is checked the same
        // way next.
        if (!CollectionUtils.isNotBlank(mobileInput.getText().toString())) {
            showToast("手机号码不能为空");
            return;
        }
        if (!CollectionUtils.isNotBlank(pwdInput.getText().toString())) {
            showToast("密码不能为空");
            return;
        }
        ApiService.login(mobileInput.getText().toString(), pwdInput.getText().toString(), new LoginCallback(this));
    }

    @Event(R.id.randomcode)
    private void onSendCodeClick(View view) {
        // The permission request comes before the mobile check, so it runs even when the number is
        // empty.
        PermissionUtils.requestSmsPermission(this);
        if (!CollectionUtils.isNotBlank(mobileInput.getText().toString())) {
            showToast("手机号码不能为空");
            return;
        }
        new ImageCodeDialog().show(new SmsCodeSubmitListener(this));
    }

    @Event(R.id.service)
    private void onServiceClick(View view) {
        Navigator.getInstance().openFindPwd();
    }

    @Event(R.id.hotline)
    private void onHotlineClick(View view) {
        Navigator.getInstance().openRegister();
    }

    /**
     * hide also creates a new 60-second timer ticking once per second; it is only created here,
     * not started.
     */
    @Override
    public void hide() {
        super.hide();
        smsTimer = new SmsCountDownTimer(60 * 1000, 1 * 1000);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSmsEvent(EventSms event) {
        pwdInput.setText(event.getCode());
    }

    /**
     * While counting, the button can't be clicked and shows the whole seconds left: t = 42300 ms
     * gives 42 by integer division. onFinish restores the button text and makes it clickable
     * again.
     */
    class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            randomCodeBtn.setText("获取语音验证码");
            randomCodeBtn.setClickable(true);
        }

        @Override
        public void onTick(long t) {
            randomCodeBtn.setClickable(false);
            randomCodeBtn.setText((t / 1000) + "秒");
        }
    }
}
