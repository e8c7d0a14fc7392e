package com.dorrafen.superpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Map;
import java.util.Properties;

import standin.GatewayServer;

/**
 * init, called as the shop's MainActivity calls it, loads the release setting and reports the device
 * to the gateway that setting names (the stand-in on this machine).
 */
@RunWith(RobolectricTestRunner.class)
public class SuperPaymentPluginInitTest {

    private GatewayServer gateway;

    @Before
    public void setUp() throws Exception {
        // init runs once a process; start this test from a process that has not run it
        setStatic(SuperPaymentPlugin.class, "initialized", false);
        setStatic(PluginConfig.class, "instance", null);
    }

    @After
    public void tearDown() {
        if (gateway != null) {
            gateway.stop();
        }
    }

    @Test
    public void initLoadsTheReleaseSettingAndReportsTheDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Properties release = new Properties();
        release.load(app.getAssets().open("openapi_env_release.properties"));
        gateway = startOnPort(new URL(release.getProperty("url")).getPort());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        SuperPaymentPlugin.init(app, "release", "YOUR_PARTNER_ID", "YOUR_PARTNER_SECRET_KEY");

        assertEquals(release.getProperty("url"), PluginConfig.getInstance().getUrl());
        assertEquals("YOUR_PARTNER_ID", PluginConfig.getInstance().getPartnerId());
        Map<String, String> report = null;
        long deadline = System.currentTimeMillis() + 10000;
        while (report == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            // another run on this machine may report to the same port: look for this partner's
            for (Map<String, String> call : gateway.calls("mpayDeviceInfo")) {
                if ("YOUR_PARTNER_ID".equals(call.get("partnerId"))) {
                    report = call;
                }
            }
        }
        assertNotNull("no device report reached the gateway", report);
        assertEquals("android", report.get("deviceType"));
        assertEquals("SuperPaymentApp", report.get("sysName"));
        assertNotNull(report.get("sign"));
    }

    /** The setting's port may be held for a moment by another run of this test on the machine. */
    private static GatewayServer startOnPort(int port) throws Exception {
        long deadline = System.currentTimeMillis() + 30000;
        while (true) {
            try {
                return GatewayServer.start(port);
            } catch (IOException busy) {
                if (System.currentTimeMillis() > deadline) {
                    throw busy;
                }
                Thread.sleep(200);
            }
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
