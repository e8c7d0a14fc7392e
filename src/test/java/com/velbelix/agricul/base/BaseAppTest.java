package com.velbelix.agricul.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.velbelix.agricul.cache.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.x;

@RunWith(RobolectricTestRunner.class)
public class BaseAppTest {

    @Test
    public void startsFromTheManifestAndDoesItsStartUpWork() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApp);
        assertSame(RuntimeEnvironment.getApplication(), AppHolder.getApp());
        assertSame(BaseApp.getApp(), AppHolder.getApp());
        assertTrue(com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited());
        assertTrue(x.app() != null);
        SharedPrefs.putString2("token", "abc");
        assertEquals("abc", SharedPrefs.getString("token", null));
    }
}
