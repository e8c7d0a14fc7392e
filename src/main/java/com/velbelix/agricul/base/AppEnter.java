package com.velbelix.agricul.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velbelix.agricul.bean.dbbean.UserDBBean;
import com.velbelix.agricul.cache.SharedPrefs;

/**
 * App-wide state that the screens share: the main screen, the image the last reply named, and the
 * log-out.
 */
public class AppEnter {

    /** The "defImg" of the last reply (ResponseCallback). */
    public static String defaultImageUrl;

    /** The running main screen (MainActivity sets itself). */
    public static Activity mainActivity;

    /**
     * The context the image slide shows build their views with.
     */
    public static Context initGalleryFinal() {
        return AppHolder.getApp();
    }

    /**
     * Logs the user out: the stored token and user go (the first-run flag and the other settings
     * stay), and the app returns to its start.
     */
    public static void logout() {
        for (String key : new String[]{"token", "userid", "usermobile", "last_token"}) {
            SharedPrefs.putString(key, "");
        }
        UserDBBean.clear(AppHolder.getApp());
        Activity current = AppHolder.getActivity();
        if (current != null) {
            Intent start = current.getPackageManager().getLaunchIntentForPackage(current.getPackageName());
            if (start != null) {
                start.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                current.startActivity(start);
            }
            current.finish();
        }
    }

    /**
     * Brings the given main screen back to the front, closing the screens above it.
     */
    public static void openMainActivity(Activity main) {
        Context from = AppHolder.getActivity() != null ? AppHolder.getActivity() : AppHolder.getApp();
        Intent intent = new Intent(from, main.getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }
}
