/*
 * Collects phone, SMS code and password for sign-up and requests SMS permission on creation. The
 * code button opens an image-code dialog only after a phone number is entered, and
 * RegisterCodeListener takes over from there. A 60-second SmsCountDownTimer created in initView
 * disables the code button while it shows the remaining seconds, then re-enables it with a
 * voice-code label. An EventSms posted on the bus fills the code field automatically.
 */
package com.velbelix.agricul.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.PhotoThumbAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.eventbus.EventSms;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.utils.CollectionUtils;
import com.velbelix.agricul.utils.PermissionUtils;
import com.velbelix.agricul.view.ImageCodeDialog;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Registration screen. The form is submitted through ApiService.register with phone, code and
 * password.
 */
@ContentView(R.layout.activity_register)
public class RegisterActivity extends BusinessBaseActivity {
    @ViewInject(R.id.register_phone)
    EditText phoneEdit;

    @ViewInject(R.id.register_pwd)
    private EditText pwdEdit;

    @ViewInject(R.id.register_randomcode)
    private EditText randomCodeEdit;

    @ViewInject(R.id.register_get_randomcode)
    Button codeButton;

    private PhotoThumbAdapter adapter;
    SmsCountDownTimer countDownTimer;
    private boolean counting = false;
    boolean agreed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("用户注册");
        getTitleBar().showRightButton();
        initView();
        PermissionUtils.requestSmsPermission(this);
    }

    @Event(R.id.confirm_register)
    private void onRegisterClick(View view) {
        // Fields are checked in the order phone, code, password, and only the first empty one is
        // reported; CollectionUtils.isNotBlank decides what counts as empty.
        if (!CollectionUtils.isNotBlank(phoneEdit.getText().toString())) {
            showMessage("手机号码不能为空");
        } else if (!CollectionUtils.isNotBlank(randomCodeEdit.getText().toString())) {
            showMessage("验证码不能为空");
        } else if (!CollectionUtils.isNotBlank(pwdEdit.getText().toString())) {
            showMessage("密码不能为空");
        } else {
            // RegisterCallback receives this activity to handle the server's reply.
            ApiService.register(phoneEdit.getText().toString(), randomCodeEdit.getText().toString(), pwdEdit.getText().toString(), new RegisterCallback(RegisterActivity.this));
        }

    }

    @Event(R.id.register_get_randomcode)
    private void onGetCodeClick(View view) {
        // The phone must be filled before the image-code dialog appears; the dialog's listener
        // receives this activity.
        if (!CollectionUtils.isNotBlank(phoneEdit.getText().toString())) {
            showMessage("手机号码不能为空");
        } else {
            ImageCodeDialog codeDialog = new ImageCodeDialog();
            codeDialog.show(new RegisterCodeListener(this));
        }
    }

    @Event(R.id.login_faceback)
    private void onServiceClick(View view) {
        Navigator.getInstance().openAdvice();
    }

    @Override
    public void initView() {
        super.initView();
        // 60000 ms total with a 1000 ms tick interval; constructing a CountDownTimer does not
        // start it, so ticks run only after start() is called.
        countDownTimer = new SmsCountDownTimer(60000, 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super stops pending ticks from touching codeButton after teardown;
        // countDownTimer is non-null because onCreate always calls initView.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSmsEvent(EventSms event) {
        // Main-thread delivery lets the EditText be written directly.
        randomCodeEdit.setText(event.getCode());
    }

    class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the button with the voice-code label and makes it clickable again once the
            // countdown ends.
            codeButton.setText("获取语音验证码");
            codeButton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            codeButton.setClickable(false);
            // Integer division truncates the seconds: with 45300 ms left the button reads "45秒".
            codeButton.setText(millisUntilFinished / 1000 + "秒");
        }

    }

}
