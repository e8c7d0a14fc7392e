/*
 * Runs the request layer against the ShopServerRule server: `ApiService` starts a call and the
 * reply reaches a `ResponseCallback`, whose `onSuccess` or `onError` runs on the main looper. Each
 * test first clears SharedPrefs, so that no token stored by another test is sent along. `await`
 * idles the main looper until a callback has recorded something, since the callbacks are queued
 * there. The tests check that the login token is stored and sent with the next call, that a
 * refused login reaches `onError` once and stores no token, and that bad replies are reported
 * exactly once.
 */
package com.velbelix.agricul.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.bean.normal.LoginResultBean;
import com.velbelix.agricul.bean.normal.uc.Uc_Userinfo;
import com.velbelix.agricul.cache.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The request layer against the shop's stand-in server: ApiService builds the call, ApiClient
 * sends it, ResponseCallback reads the reply on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    @Before
    public void setUp() throws Exception {
        SharedPrefs.clearAll();
    }

    /**
     * Polls for up to 10000 ms, idling the main looper every 10 ms. At the deadline it returns
     * with the list still empty, so the caller's `get(0)` fails instead of hanging. The final idle
     * runs anything posted after the loop's last check.
     */
    private static void await(List<?> calls) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (calls.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginReachesItsCallbackOnTheMainThreadAndItsTokenGoesWithTheNextCall() throws Exception {
        final List<Object> login = new ArrayList<>();
        // A one-slot array lets the anonymous callback record its thread, because a captured local
        // must be effectively final.
        final Thread[] thread = new Thread[1];
        ApiService.login("13800000001", "123456", new ResponseCallback<LoginResultBean>() {
            @Override
            public void onSuccess(LoginResultBean result, String msg) {
                thread[0] = Thread.currentThread();
                login.add(result);
            }

            @Override
            public boolean onError(int errCode, String msg) {
                login.add(errCode + " " + msg);
                return true;
            }
        });
        await(login);
        LoginResultBean result = (LoginResultBean) login.get(0);
        // The callback ran on the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), thread[0]);
        assertEquals("u1001", result.getUserid());
        // the token of the reply's Auth-Token header is stored
        assertEquals(result.getToken(), SharedPrefs.getString("token", null));

        // and sent with the next call: the server answers the profile of the logged-in user only
        final List<Object> info = new ArrayList<>();
        ApiService.fetchUserInfo(new ResponseCallback<Uc_Userinfo>() {
            @Override
            public void onSuccess(Uc_Userinfo result, String msg) {
                info.add(result);
            }

            @Override
            public boolean onError(int errCode, String msg) {
                info.add(errCode + " " + msg);
                return true;
            }
        });
        await(info);
        assertEquals("13800000001", ((Uc_Userinfo) info.get(0)).getPhoneNumber());
    }

    @Test
    public void aRefusedCallReachesOnErrorWithTheServersCodeAndMessage() throws Exception {
        final List<Object> calls = new ArrayList<>();
        ApiService.login("13800000001", "wrong", new ResponseCallback<LoginResultBean>() {
            @Override
            public void onSuccess(LoginResultBean result, String msg) {
                calls.add(result);
            }

            @Override
            public boolean onError(int errCode, String msg) {
                calls.add(errCode + " " + msg);
                return true;
            }
        });
        await(calls);
        // After the first error, waits and idles once more, so that a second delivery of the same
        // reply would show up in the size check.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls.size());
        assertEquals("400 用户名或密码错误", calls.get(0));
        // A refused login leaves no token behind.
        assertNull(SharedPrefs.getString("token", null));
    }

    @Test
    public void aBadReplyIsReportedOnce() {
        final List<Integer> errors = new ArrayList<>();
        ResponseCallback<LoginResultBean> callback = new ResponseCallback<LoginResultBean>() {
            @Override
            public void onSuccess(LoginResultBean result, String msg) {
                throw new IllegalStateException("the screen can't take this reply");
            }

            @Override
            public boolean onError(int errCode, String msg) {
                errors.add(errCode);
                return true;
            }
        };
        // Called directly, with no server: a body that is not JSON gives a single `onError` with
        // `Integer.MIN_VALUE` as the code.
        callback.parseResponse("<html>502 Bad Gateway</html>");
        assertEquals(1, errors.size());
        assertEquals(Integer.MIN_VALUE, (int) errors.get(0));

        errors.clear();
        // Well-formed reply, but `onSuccess` throws; the throw ends up as exactly one `onError`
        // rather than escaping `parseResponse`, since the test goes on.
        callback.parseResponse("{\"code\":200,\"msg\":\"ok\",\"data\":{\"userid\":\"u1\"}}");
        assertEquals(1, errors.size());
    }
}
