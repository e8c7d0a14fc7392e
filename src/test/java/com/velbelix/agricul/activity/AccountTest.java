package com.velbelix.agricul.activity;

import static com.velbelix.agricul.AccountTestSupport.pickImageCode;
import static com.velbelix.agricul.AccountTestSupport.receiveSms;
import static com.velbelix.agricul.AccountTestSupport.smsCode;
import static com.velbelix.agricul.AccountTestSupport.type;
import static com.velbelix.agricul.ShopTestSupport.lastToast;
import static com.velbelix.agricul.ShopTestSupport.opened;
import static com.velbelix.agricul.ShopTestSupport.startAtLogin;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.UserSteps.dialog;
import static com.velbelix.agricul.UserSteps.said;
import static com.velbelix.agricul.UserSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.bean.dbbean.UserDBBean;
import com.velbelix.agricul.cache.SharedPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The account screens from the login screen the app starts on, against the shop's stand-in
 * server: register with the image code and the SMS code, log in, find the password, and the SMS
 * that fills the code field by itself.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * smsCode and lastSms read back what this server sent, so a test can type or deliver the same
     * code that the screens expect.
     */
    @Rule
    public final ShopServerRule server = new ShopServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Logs in on the login screen; true when the main screen opens. */
    private boolean logIn(LoginActivity login, String phone, String password) {
        // getNextStartedActivity removes each queued start. The peek below then sees only a screen
        // started by this login tap, so an earlier start cannot make logIn report success.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens asked for before: gone
        }
        // This is the baseline: a refused login shows up as one more toast than this count.
        int toasts = shadowOf(app).getShownToasts().size();
        type(login, R.id.mobile, phone);
        type(login, R.id.pwd, password);
        tap(login, R.id.loginbtn);
        // The wait ends on whichever outcome comes first: a started screen, or a new toast. The
        // peek leaves the started intent queued, so the caller's opened(MainActivity.class) can
        // still find it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null || shadowOf(app).getShownToasts().size() > toasts);
        return shadowOf(app).peekNextStartedActivity() != null;
    }

    /** From the login screen to register: the phone typed and the image code picked, the shop sends its SMS code. */
    private static RegisterActivity register(LoginActivity login) throws Exception {
        tap(login, R.id.hotline);
        RegisterActivity register = opened(RegisterActivity.class);
        type(register, R.id.register_phone, "13900000009");
        tap(register, R.id.register_get_randomcode);
        // The image code is picked after get-code is tapped. Only then does the server send the
        // SMS code that smsCode reads for this phone.
        pickImageCode();
        return register;
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() throws Exception {
        LoginActivity login = startAtLogin();
        RegisterActivity register = register(login);
        String code = smsCode(server, "13900000009");
        type(register, R.id.register_pwd, "abc123");
        // a mistyped code: the server refuses it and the screen stays
        type(register, R.id.register_randomcode, code.equals("000000") ? "111111" : "000000");
        tap(register, R.id.confirm_register);
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertFalse(register.isFinishing());

        type(register, R.id.register_randomcode, code);
        tap(register, R.id.confirm_register);
        Dialog done = dialog();
        assertEquals("注册成功，请登录", said(done));
        // The success dialog has only a confirm button, and confirming it closes the register
        // screen.
        assertEquals(View.GONE, done.findViewById(R.id.btn_cancel).getVisibility());
        done.findViewById(R.id.btn_confirm).performClick();
        waitFor(register::isFinishing);

        // This login works only because the registration stored the new phone and password on the
        // server.
        assertEquals(true, logIn(login, "13900000009", "abc123"));
        opened(MainActivity.class);
    }

    @Test
    public void logInStoresTheTokenAndTheUser() {
        LoginActivity login = startAtLogin();
        // With the wrong password, logIn returns false on the toast, and no screen was started.
        assertFalse(logIn(login, "13800000001", "654321"));
        assertEquals("用户名或密码错误", lastToast());
        assertNull(shadowOf(app).peekNextStartedActivity());

        assertEquals(true, logIn(login, "13800000001", "123456"));
        opened(MainActivity.class);
        // A successful login leaves the token, the phone and the user id where the rest of the app
        // reads them.
        assertFalse(SharedPrefs.getString("token", "").isEmpty());
        assertEquals("13800000001", SharedPrefs.getString("usermobile", ""));
        assertEquals("u1001", UserDBBean.getInstance(app).getUserid());
    }

    @Test
    public void logInWithTheSmsCodeTheShopSent() throws Exception {
        LoginActivity login = startAtLogin();
        type(login, R.id.mobile, "13800000001");
        tap(login, R.id.randomcode);
        pickImageCode();
        String code = smsCode(server, "13800000001");
        // the SMS arrives: its code fills the password field, which logs in
        receiveSms("10690000", server.lastSms("13800000001"));
        waitFor(() -> code.equals(((EditText) login.findViewById(R.id.pwd)).getText().toString()));
        assertEquals(true, logIn(login, "13800000001", code));
        opened(MainActivity.class);
    }

    @Test
    public void findPasswordFromLoginSetsTheNewOne() throws Exception {
        LoginActivity login = startAtLogin();
        tap(login, R.id.service);
        FindPwdActivity find = opened(FindPwdActivity.class);
        type(find, R.id.mobile, "13800000001");
        tap(find, R.id.randomcode);
        pickImageCode();
        // The SMS code goes into this screen's pwd field, and the new password goes into newpwd.
        type(find, R.id.pwd, smsCode(server, "13800000001"));
        type(find, R.id.newpwd, "654321");
        tap(find, R.id.submit);
        waitFor(find::isFinishing);
        assertEquals("密码已重置，请用新密码登录", lastToast());

        // The old password is tried first and refused. The new one is then accepted, which shows
        // the reset replaced the password rather than adding one.
        assertFalse(logIn(login, "13800000001", "123456"));
        assertEquals(true, logIn(login, "13800000001", "654321"));
    }

    @Test
    public void theShopsSmsFillsTheCodeFieldOfTheRegisterScreen() throws Exception {
        RegisterActivity register = register(startAtLogin());
        String code = smsCode(server, "13900000009");

        receiveSms("10690000", server.lastSms("13900000009"));
        EditText field = (EditText) register.findViewById(R.id.register_randomcode);
        // The test passes once the register screen's code field holds exactly the code from the
        // SMS.
        waitFor(() -> code.equals(field.getText().toString()));
    }
}
