package com.velbelix.agricul.base;

import android.app.Application;
import android.os.Process;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.velbelix.agricul.cache.SharedPrefs;
import com.velbelix.agricul.utils.ContextHolder;

import org.xutils.x;

/**
 * The application: does the start-up work every screen relies on.
 */
public class BaseApp extends Application {

    private static BaseApp app;

    public static BaseApp getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        AppHolder.setApp(this);
        SharedPrefs.init(this);
        x.Ext.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        ContextHolder.getInstance().init(this);
    }

    /**
     * Ends the process once the last screen has finished.
     */
    public static void exitApp() {
        Process.killProcess(Process.myPid());
    }
}
