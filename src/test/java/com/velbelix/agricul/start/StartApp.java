package com.velbelix.agricul.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbelix.agricul.api.ApiEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ShopServer;

/**
 * The app's start under Robolectric, its host: the README's start command runs this. It starts the
 * manifest's launcher with the manifest's Application, as Android would, and prints what the
 * first screen shows and the next screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // the shop's stand-in server, in this process on a loopback port
        ShopServer shop = new ShopServer();
        ApiEndpoints.setBaseUrl(shop.start(0));
        System.out.println("shop stand-in server: " + shop.baseUrl());
        try {
            run();
        } finally {
            shop.stop();
        }
    }

    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        PackageManager pm = app.getPackageManager();
        ActivityInfo[] declared = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        System.out.println("declared activities: " + (declared == null ? 0 : declared.length));
        Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            System.out.println("no launcher activity in the build yet");
            return;
        }
        Activity first = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("first screen: " + first.getClass().getName());
        printTexts(first.getWindow().getDecorView());
        Intent next = shadowOf(app).getNextStartedActivity();
        System.out.println("next activity: " + (next == null ? "none" : next.getComponent().getClassName()));
    }

    static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
