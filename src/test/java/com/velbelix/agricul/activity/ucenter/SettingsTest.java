/*
 * Exercises the settings screen of a logged-in buyer: a password reset, a phone-number change and
 * logging out. Each result is then checked straight against the server through ApiService rather
 * than through the screens. settings() starts the app logged in, opens the me tab, idles the main
 * looper and only then taps the settings button. logIn and the fetch in the logout test turn a
 * callback into a value by writing into a one-element array that waitFor polls.
 */
package com.velbelix.agricul.activity.ucenter;

import static com.velbelix.agricul.AccountTestSupport.pickImageCode;
import static com.velbelix.agricul.AccountTestSupport.smsCode;
import static com.velbelix.agricul.AccountTestSupport.type;
import static com.velbelix.agricul.ShopTestSupport.lastToast;
import static com.velbelix.agricul.ShopTestSupport.opened;
import static com.velbelix.agricul.ShopTestSupport.startLoggedIn;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.UserSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.activity.LoginActivity;
import com.velbelix.agricul.activity.MainActivity;
import com.velbelix.agricul.activity.OtherGuideActivity;
import com.velbelix.agricul.activity.WelcomeActivity;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.LoginResultBean;
import com.velbelix.agricul.bean.normal.uc.Uc_Userinfo;
import com.velbelix.agricul.cache.SharedPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The settings of the user centre (the me tab's 设置) against the shop's stand-in server: a new
 * password, a new phone number, logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Public and annotated with Rule, so JUnit sets the server up and tears it down around every
     * test.
     */
    @Rule
    public final ShopServerRule server = new ShopServerRule();

    private Uc_SettingActivity settings() {
        MainActivity main = startLoggedIn("13800000001", "123456");
        tap(main, R.id.home_tab_personal);
        // Idling runs what the tab switch posted, so the settings button tapped next belongs to
        // the shown tab.
        shadowOf(Looper.getMainLooper()).idle();
        tap(main, R.id.btn_setting);
        return opened(Uc_SettingActivity.class);
    }

    /** What the server answers a login with: the user id, or the refusal. */
    private static String logIn(String phone, String password) {
        // A one-element array, because the anonymous callback may only capture effectively final
        // locals; null means no answer yet.
        final String[] answer = {null};
        ApiService.login(phone, password, new ResponseCallback<LoginResultBean>() {
            @Override
            public void onSuccess(LoginResultBean result, String msg) {
                answer[0] = result.getUserid();
            }

            @Override
            public boolean onError(int code, String msg) {
                // A refused login yields the server's message in place of an id, so callers
                // compare either an id or an error text.
                answer[0] = msg;
                return true;
            }
        });
        // Polls until either callback has written its answer.
        waitFor(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void aNewPasswordFromTheUserCentre() throws Exception {
        tap(settings(), R.id.row_findpwd);
        Uc_FindPwdActivity find = opened(Uc_FindPwdActivity.class);
        tap(find, R.id.randomcode);
        pickImageCode();
        // The SMS code is taken from the server rule for that number, after the image code has
        // been picked.
        type(find, R.id.smscode, smsCode(server, "13800000001"));
        type(find, R.id.newpwd, "112233");
        tap(find, R.id.submit);
        // The screen finishing marks the server's answer; only then is the toast read.
        waitFor(find::isFinishing);
        assertEquals("密码已重置，请用新密码登录", lastToast());

        // The old password is refused and the new one gives the same user id, which shows the
        // reset reached the server.
        assertEquals("用户名或密码错误", logIn("13800000001", "123456"));
        assertEquals("u1001", logIn("13800000001", "112233"));
    }

    @Test
    public void aNewPhoneNumberIsTheOneToLogInWith() throws Exception {
        tap(settings(), R.id.row_changemobile);
        Uc_ChangeMobileActivity change = opened(Uc_ChangeMobileActivity.class);
        type(change, R.id.mobile, "13900000002");
        // the code not typed yet: the screen says so and stays
        tap(change, R.id.submit);
        // Checked before any request: without a code the screen only shows a toast and stays open.
        assertEquals("请输入验证码", lastToast());
        assertFalse(change.isFinishing());

        tap(change, R.id.randomcode);
        pickImageCode();
        type(change, R.id.smscode, smsCode(server, "13900000002"));
        tap(change, R.id.submit);
        waitFor(change::isFinishing);
        assertEquals("手机号已变更", lastToast());

        assertEquals("用户名或密码错误", logIn("13800000001", "123456"));
        // The new number logs in with the unchanged password and gives the same user id.
        assertEquals("u1001", logIn("13900000002", "123456"));
    }

    @Test
    public void loggingOutGoesBackToLoginAndEndsTheSession() {
        Uc_SettingActivity settings = settings();
        // Kept before logging out so it can be replayed against the server afterwards.
        String token = SharedPrefs.getString("token", "");
        tap(settings, R.id.logout_button);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.btn_cancel).getVisibility());
        confirm.findViewById(R.id.btn_confirm).performClick();
        waitFor(settings::isFinishing);
        // The local token is gone: reading it yields the empty default.
        assertEquals("", SharedPrefs.getString("token", ""));

        // the app starts again: the guide, seen before, makes way for the welcome screen and login
        assertTrue(opened(OtherGuideActivity.class).isFinishing());
        opened(WelcomeActivity.class);
        // Advances one second of main-looper time so the welcome screen's delayed step has run
        // before login is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        opened(LoginActivity.class);

        // the server has ended the session: the old token is refused
        SharedPrefs.putString("token", token);
        // An Object holder, so that either a user info or an int code can land there.
        final Object[] answer = {null};
        ApiService.fetchUserInfo(new ResponseCallback<Uc_Userinfo>() {
            @Override
            public void onSuccess(Uc_Userinfo result, String msg) {
                answer[0] = result;
            }

            @Override
            public boolean onError(int code, String msg) {
                answer[0] = code;
                return true;
            }
        });
        waitFor(() -> answer[0] != null);
        // 401 is boxed to Integer and compared with the boxed error code stored by onError.
        assertEquals(401, answer[0]);
    }
}
