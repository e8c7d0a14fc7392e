/*
 * Plain stand-in for the Baidu location service (com.baidu.location), which no registry serves.
 * It reports, on the main thread, Android's last known location, and failing that a
 * TypeCriteriaException report (no location to be had). Reports repeat every scan span (>= 1000
 * ms) until stop().
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private BDLocation currentLocation() {
        BDLocation result = new BDLocation();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        try {
            // Only fixes Android already holds are read and no new fix is requested, so a device
            // with none gives a TypeCriteriaException report, where Baidu's service would take its
            // own fix.
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) {
                    last = l;
                }
            }
        } catch (SecurityException e) {
            last = null;
        }
        if (last != null) {
            result.setLocType(LocationManager.GPS_PROVIDER.equals(last.getProvider())
                    ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
            // The coordinates are Android's as they stand and are not converted to the option's
            // coorType, which Baidu's client does.
            result.setLatitude(last.getLatitude());
            result.setLongitude(last.getLongitude());
            result.setAltitude(last.getAltitude());
            result.setRadius(last.getAccuracy());
            result.setSpeed(last.getSpeed());
            result.setDirection(last.getBearing());
            result.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(last.getTime())));
        }
        return result;
    }
}
