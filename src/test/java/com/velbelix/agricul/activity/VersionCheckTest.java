/*
 * Drives the app's version check from start to finish under Robolectric, with the shop server rule
 * answering the app's requests. One test lowers the installed version in the shadow package
 * manager before logging in, so the check run at start finds a newer release. It confirms the
 * offer, starts the recorded download service by hand and follows the result to the installer
 * intent, the downloaded archive and the completion notification. The other test keeps the version
 * as built and checks that the update dialog stays away on the home screen and from the about
 * screen's update row.
 */
package com.velbelix.agricul.activity;

import static com.velbelix.agricul.ShopTestSupport.lastToast;
import static com.velbelix.agricul.ShopTestSupport.opened;
import static com.velbelix.agricul.ShopTestSupport.startLoggedIn;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.UserSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.activity.ucenter.Uc_AboutActivity;
import com.velbelix.agricul.activity.ucenter.Uc_SettingActivity;
import com.velbelix.agricul.push.ApkUpdateServices;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.zip.ZipInputStream;

/**
 * The version check against the shop's stand-in server, whose newest release is 1.1.0 (version
 * code 2, the one this build is): an install of the older 1.0.0 is offered the update at start and
 * downloads its package; the current one hears that there is nothing newer.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

    /**
     * JUnit makes a new test object for each method, so each test gets its own rule instance.
     */
    @Rule
    public final ShopServerRule server = new ShopServerRule();
    /**
     * Robolectric's application for the running test; its shadow grants permissions and records
     * the services and activities the app starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Gives the latest dialog only while it is showing and contains a version_code view, so any
     * other dialog, a dismissed one or none at all gives null; tests poll it with waitFor or
     * assert it is null.
     */
    private static Dialog updateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.version_code) != null ? dialog : null;
    }

    @Test
    public void anOlderInstallIsOfferedTheUpdateAndDownloadsIt() throws Exception {
        // Edits the package info that the shadow package manager returns for this app, so the app
        // reads version code 1 and name 1.0.0; this has to happen before the login starts the main
        // screen, which reads it.
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.versionCode = 1;
        installed.versionName = "1.0.0";
        // the user allows the storage the main screen asks for at its start
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        startLoggedIn("13800000001", "123456");
        // The check answers asynchronously after start, so the test polls for the dialog instead
        // of reading it at once.
        waitFor(() -> updateDialog() != null);
        Dialog offer = updateDialog();
        assertEquals("1.1.0", ((TextView) offer.findViewById(R.id.version_code)).getText().toString());
        assertEquals("1. 新增消息中心\n2. 修复已知问题", ((TextView) offer.findViewById(R.id.version_desc)).getText().toString());

        // Confirming only records a service start in Robolectric; the test takes that intent and
        // then builds and runs the service with it.
        offer.findViewById(R.id.btn_confirm).performClick();
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(ApkUpdateServices.class.getName(), download.getComponent().getClassName());
        // create() then startCommand(0, 1) runs onCreate and then onStartCommand with no flags and
        // start id 1.
        Robolectric.buildService(ApkUpdateServices.class, download).create().startCommand(0, 1);
        // when the package is down, the system's installer is asked to install it
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null
                && Intent.ACTION_VIEW.equals(shadowOf(app).peekNextStartedActivity().getAction()));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer intent's data URI gives the path of the downloaded file; its first zip
        // entry must be release.json naming 1.1.0.
        try (ZipInputStream apk = new ZipInputStream(new FileInputStream(new File(install.getData().getPath())))) {
            assertEquals("release.json", apk.getNextEntry().getName());
            assertTrue(new String(apk.readAllBytes(), StandardCharsets.UTF_8).contains("\"versionName\":\"1.1.0\""));
        }
        // the notification says so
        Notification done = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        // Notification id 0 has a custom content view; applying it inflates the layout so that its
        // progress text can be read.
        assertEquals("下载完成", ((TextView) done.contentView.apply(app, null).findViewById(R.id.schedule_apk_update)).getText().toString());
        // and asked once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the looper has run a second ahead, this drains every activity started since, and
        // fails if another ACTION_VIEW install request shows up.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertFalse(Intent.ACTION_VIEW.equals(next.getAction()));
        }
    }

    @Test
    public void theCurrentVersionHearsThereIsNothingNewer() {
        // Without the package info change, the installed version equals the server's newest one.
        MainActivity main = startLoggedIn("13800000001", "123456");
        tap(main, R.id.home_tab_personal);
        // Idling the main looper lets the check run at start finish before the test asserts that
        // no dialog appeared.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(updateDialog());
        tap(main, R.id.btn_setting);
        tap(opened(Uc_SettingActivity.class), R.id.row_about);
        Uc_AboutActivity about = opened(Uc_AboutActivity.class);
        // The manual check from the about screen reports the result only as a toast.
        tap(about, R.id.row_update);
        waitFor(() -> "当前已是最新版本".equals(lastToast()));
        assertNull(updateDialog());
    }
}
