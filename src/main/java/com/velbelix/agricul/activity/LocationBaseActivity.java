/*
 * Base class for activities that let the user choose a province, city, area and street, either
 * through a picker dialog fed by cascading region requests or through a Baidu location fix
 * followed by a nearby-shop query. Levels 0 to 3 name the four tiers: they pick the saved wheel
 * position, select which ApiService call runs, and also serve as Message.what codes in
 * onMessageSuccess. Region callbacks and dialog listeners all receive this activity, so they share
 * regionMap, the four picker text views and the per-level indexes. initLocationClient must run
 * before checkPermissionAndLocate, because startLocation uses locationClient and the listener
 * writes into location. Subclasses supply loadData, which saveArea calls after a street has been
 * stored.
 */
package com.velbelix.agricul.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BaseApp;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.dbbean.UserDBBean;
import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.bean.location.Location;
import com.velbelix.agricul.bean.normal.LocationDetail;
import com.velbelix.agricul.cache.SharedPrefs;
import com.velbelix.agricul.dao.UserStore;
import com.velbelix.agricul.dialog.DialogHelper;
import com.velbelix.agricul.utils.LocationUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

public abstract class LocationBaseActivity extends BusinessBaseActivity {
    public static final long DELAY_MS = 500;
    private static final int PROVINCE_LEVEL = 0;
    private static final int CITY_LEVEL = 1;
    private static final int AREA_LEVEL = 2;
    private static final int STREET_LEVEL = 3;
    @ViewInject(R.id.home_location)
    protected TextView locationView;
    /**
     * Assigned only when showRegionPicker first builds the dialog; before that they are null.
     */
    TextView provinceView;
    TextView cityView;
    TextView areaView;
    TextView streetView;
    DialogHelper pickerDialog;
    public LocationClient locationClient = null;
    public BDLocationListener locationListener = new LocationBaseActivity.ActivityLocationListener();
    /**
     * Wheel positions remembered per level; showOptions opens each wheel at the one stored for its
     * level.
     */
    int provinceIndex = 0;
    int cityIndex = 0;
    int areaIndex = 0;
    int streetIndex = 0;
    /**
     * Holds the chosen LocationDetail under the keys "province", "city", "area" and "street"; the
     * dialog reads these four keys when it is built.
     */
    Map<String, LocationDetail> regionMap = new HashMap<>();
    private Boolean locationReady;
    private Location location;

    protected void showRegionPicker(boolean b) {

        // An empty map means nothing has been chosen yet, so the province list is requested first.
        if (regionMap.size() == 0) {
            loadRegionName(provinceView, PROVINCE_LEVEL, "");
        }

        // The dialog and its listeners are built only once; later calls just show it again, so a
        // different b on a later call never reaches DefaultStreetClickListener.
        if (pickerDialog == null) {
            pickerDialog = new DialogHelper();

            View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_city_button, null);

            provinceView = (TextView) view.findViewById(R.id.tv_province);
            cityView = (TextView) view.findViewById(R.id.tv_city);
            areaView = (TextView) view.findViewById(R.id.tv_area);
            streetView = (TextView) view.findViewById(R.id.tv_street);

            pickerDialog.showLocationDialog(context, view, regionMap.get("province"), regionMap.get("city"), regionMap.get("area"), regionMap.get("street"), new LocationConfirmClickListener(this), new StreetConfirmClickListener(this), new DefaultStreetClickListener(this, b),
                    new ProvincePickerClickListener(this), new CityPickerClickListener(this), new AreaPickerClickListener(this), new StreetPickerClickListener(this));

        }
        pickerDialog.showExistingDialog();
        pickerDialog.setCancelable(false);
    }

    /**
     * Opens a new wheel dialog for one level, starting at that level's saved index; a level
     * outside 0 to 3 starts at index 0. The new helper is also passed to its item and dismiss
     * listeners, which tie them to this particular wheel.
     */
    protected synchronized void showOptions(List<LocationDetail> options, TextView targetView, int level) {

        int index = 0;
        switch (level) {
            case PROVINCE_LEVEL:
                index = provinceIndex;
                break;
            case CITY_LEVEL:
                index = cityIndex;
                break;
            case AREA_LEVEL:
                index = areaIndex;
                break;
            case STREET_LEVEL:
                index = streetIndex;
                break;
        }

        DialogHelper helper = new DialogHelper();
        int size = 22;
        helper.showWheelDialog(context, options, index, size, new WheelItemClickListener(this, helper, level, options, targetView), new DialogDismissClickListener(this, helper), new WheelSelectListener(this, level));
    }

    /**
     * Maps the level to a request: 0 asks for all provinces, 1 for the cities of parentID, 2 for
     * its counties and 3 for its streets. Any other level sends nothing. Each callback keeps
     * targetView and level for the result.
     */
    protected void loadRegionName(TextView targetView, int level, String parentID) {
        if (level == PROVINCE_LEVEL) {
            ApiService.fetchProvinces(new ActivityProvinceCallback(this, parentID, targetView, level));
        } else if (CITY_LEVEL == level) {
            ApiService.fetchCitiesByProvince(parentID, new ActivityCityLoadCallback(this, targetView, level));
        } else if (AREA_LEVEL == level) {
            ApiService.fetchCountiesByCity(parentID, new ActivityAreaLoadCallback(this, targetView, level));
        } else if (STREET_LEVEL == level) {
            ApiService.fetchStreetsByCounty(parentID, new ActivityStreetLoadCallback(this, targetView, level));
        }
    }

    protected void loadCities() {
        ApiService.fetchCitiesByProvince(SharedPrefs.getString("province", ""), new ActivityCityCallback(this));
    }

    protected void loadAreas() {
        ApiService.fetchCountiesByCity(SharedPrefs.getString("city", ""), new ActivityAreaCallback(this));
    }

    protected void loadStreets() {
        ApiService.fetchStreetsByCounty(SharedPrefs.getString("area", ""), new ActivityStreetCallback(this));
    }

    /**
     * Loads the tier below the given level, keyed by the parent id saved in preferences. For
     * example CITY_LEVEL calls loadAreas, which requests the counties of the stored "city".
     * STREET_LEVEL has no tier below it and does nothing.
     */
    public void loadRegionByLevel(TextView targetView, int level) {
        if (level == PROVINCE_LEVEL) {
            loadCities();
        } else if (CITY_LEVEL == level) {
            loadAreas();
        } else if (AREA_LEVEL == level) {
            loadStreets();
        }
    }

    protected void initLocationClient() {
        locationClient = new LocationClient(BaseApp.getApp());
        locationClient.registerLocationListener(locationListener);
        location = new Location();
    }

    /**
     * On API 23 and above without coarse-location permission it only requests the permission with
     * code 1 and returns without locating; in every other case it starts locating at once.
     */
    final void checkPermissionAndLocate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            } else {
                startLocation();
            }
        } else {
            startLocation();
        }
    }

    /**
     * Puts an open picker into its locating state, applies the default client options and then
     * starts the client; fixes arrive in ActivityLocationListener.
     */
    private void startLocation() {
        if (pickerDialog != null) {
            pickerDialog.setLocatingState();
        }

        LocationUtils.applyDefaultOption(locationClient);
        locationClient.start();
    }

    private void dismissLocation() {
        if (pickerDialog != null) {
            pickerDialog.setAutoPositionState();
        }
    }

    /**
     * Handled on the main thread because both branches change the picker dialog.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleAnyEvent(AnyEventType event) {
        switch (event.getEventType()) {
            case "event_location":
                startLocation();
                break;
            case "event_location_error":
                dismissLocation();
                break;
            default:
                break;
        }
    }

    /**
     * The user record is updated only when one exists. The preferences are always written, the
     * stored shop id is cleared, and loadData() reloads.
     */
    void saveArea(String id, String name) {
        if (UserDBBean.getInstance(context) != null) {
            UserDBBean.getInstance(context).setAreaIds(id);
            UserDBBean.getInstance(context).setAreaNames(name);
            UserStore.getInstance(context).saveUser(UserDBBean.getInstance(context));
        }
        SharedPrefs.putString("street_name", name);
        SharedPrefs.putString("street", id);
        SharedPrefs.putString("shop_id", "");

        loadData();
    }

    @Override
    public void onMessageSuccess(Message msg) {
        super.onMessageSuccess(msg);
        // msg.what is read as a level, and that level is reloaded into its picker view using the
        // parent id from preferences. For example what 2 requests the counties of the stored
        // "city" into areaView. Other values are ignored after the base handling.
        switch (msg.what) {
            case PROVINCE_LEVEL:
                String prName = SharedPrefs.getString("province", "");
                loadRegionName(provinceView, 0, prName);
                break;
            case CITY_LEVEL:
                String cityName = SharedPrefs.getString("province", "");
                loadRegionName(cityView, 1, cityName);
                break;
            case AREA_LEVEL:
                String areaName = SharedPrefs.getString("city", "");
                loadRegionName(areaView, 2, areaName);
                break;
            case STREET_LEVEL:
                String streetName = SharedPrefs.getString("area", "");
                loadRegionName(streetView, 3, streetName);
                break;

        }
    }

    @Override
    public abstract void loadData();

    /**
     * Listener registered on the location client: it takes the picker out of its locating state,
     * copies the fix into location, stops the client and then asks for shops near the reported
     * longitude and latitude.
     */
    protected class ActivityLocationListener implements BDLocationListener {
        final LocationBaseActivity activity = LocationBaseActivity.this;

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            dismissLocation();

            LocationUtils.syncLocation(location, bdLocation);
            if (location.toString() != null) {
                locationClient.stop();
            }

            ApiService.fetchNearbyShops(bdLocation.getLongitude(), bdLocation.getLatitude(), new LocationAllCallback(this));

        }


    }
}
