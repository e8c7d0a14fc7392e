/*
 * Stores a login parsed from JSON through `UserDBBean.setInstance`, reads it back with
 * `UserStore.loadUser` and then clears it. The user id, the area ids and the shop from
 * `memberShipsMap` must come back, and after `clear`, `getInstance` must return null.
 */
package com.velbelix.agricul.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.gson.Gson;
import com.velbelix.agricul.bean.dbbean.UserDBBean;
import com.velbelix.agricul.bean.normal.LoginResultBean;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserStoreTest {

    @Before
    public void setUp() throws Exception {
        // Points the private static xUtils `app` field at the Robolectric application before each
        // test.
        Field f = org.xutils.x.Ext.class.getDeclaredField("app");
        f.setAccessible(true);
        f.set(null, RuntimeEnvironment.getApplication());
    }

    @Test
    public void theLoggedInUserIsKeptWithItsShopsAndGoesAtLogOut() {
        Context context = RuntimeEnvironment.getApplication();
        // `areaIds` is a one-element array that comes back from `getAreaIds` as the string "41".
        // `memberShipsMap` is a map keyed by shop id that comes back from `getMembers` as a list.
        LoginResultBean login = new Gson().fromJson("{\"userid\":\"u7\",\"token\":\"t7\",\"uiyp\":{\"areaIds\":[\"41\"],"
                + "\"memberShipsMap\":{\"s1\":{\"shopId\":\"s1\",\"shopName\":\"one\"}}}}", LoginResultBean.class);
        UserDBBean.setInstance(context, new UserDBBean(login));

        UserDBBean stored = UserStore.getInstance(context).loadUser();
        assertEquals("u7", stored.getUserid());
        assertEquals("41", stored.getAreaIds());
        assertEquals("one", stored.getMembers().get(0).getShopName());

        UserDBBean.clear(context);
        assertNull(UserDBBean.getInstance(context));
    }
}
