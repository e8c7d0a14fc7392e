package com.velbelix.agricul.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;

import com.velbelix.agricul.activity.MainActivity;
import com.velbelix.agricul.api.ApiEndpoints;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.dbbean.UserDBBean;
import com.velbelix.agricul.bean.normal.LoginResultBean;
import com.velbelix.agricul.cache.SharedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;

import standin.ShopServer;

/**
 * The home tab's two-column product grid: the wrapped adapter's refresh header and head view
 * (positions 0 and 1) span both columns.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeGridTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        Field f = org.xutils.x.Ext.class.getDeclaredField("app");
        f.setAccessible(true);
        f.set(null, RuntimeEnvironment.getApplication());
        server = new ShopServer();
        ApiEndpoints.setBaseUrl(server.start(0));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void headersSpanTheGrid() {
        // signed in as LoginCallback does it
        final LoginResultBean[] login = {null};
        ApiService.login("13800000001", "123456", new ResponseCallback<LoginResultBean>() {
            @Override
            public void onSuccess(LoginResultBean result, String msg) {
                login[0] = result;
            }
        });
        long deadline = System.currentTimeMillis() + 20000;
        while (login[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
        UserDBBean.setInstance(RuntimeEnvironment.getApplication(), new UserDBBean(login[0]));
        SharedPrefs.putString2("token", login[0].getToken());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putParcelableArrayListExtra("extra_products", new ArrayList<>());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        OtherHomeFragment home = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OtherHomeFragment) {
                home = (OtherHomeFragment) fragment;
            }
        }
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) home.recyclerView.getLayoutManager()).getSpanSizeLookup();
        assertEquals(2, spans.getSpanSize(0));
        assertEquals(2, spans.getSpanSize(1));
    }
}
