/*
 * Base for screens that let the user choose a delivery region, from province to city to area to
 * street, and locate the device with the Baidu location client. Region lists are fetched through
 * ApiService, each level requested by the name of the level above read from shared preferences,
 * and shown in a wheel dialog that starts at a stored index per level. The four LEVEL values
 * double as Message codes in onMessageSuccess, where ACTION_REFRESH reloads the screen's data.
 * initLocation must run before requestLocation, because startLocating uses the client it creates.
 * Location results go to LocationReceiver, which asks the server for nearby shops.
 */
package com.velbelix.agricul.activity.ucenter;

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
import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.bean.location.Location;
import com.velbelix.agricul.bean.normal.LocationDetail;
import com.velbelix.agricul.dialog.DialogHelper;
import com.velbelix.agricul.cache.SharedPrefs;
import com.velbelix.agricul.utils.LocationUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

/**
 * 送达区域选择  定位
 */
public abstract class UserRegionActivity extends BusinessBaseActivity {

    public static final long DELAY_MS = 500;
    /**
     * These values serve both as picker levels and as Message.what codes; ACTION_REFRESH follows
     * them, so it never clashes with a level.
     */
    private static final int LEVEL_PROVINCE = 0;   //省
    private static final int LEVEL_CITY = 1; //市
    private static final int LEVEL_AREA = 2;  //区
    private static final int LEVEL_STREET = 3; //乡镇
    private static final int ACTION_REFRESH = 4;
    TextView provinceView;
    TextView cityView;
    TextView areaView;
    TextView streetView;

    /**
     * Created by initLocation and filled in place by each location result.
     */
    protected Location currentLocation;
    public LocationClient locationClient = null;
    /**
     * Read under the keys "province", "city", "area" and "street". The picker dialog receives
     * these entries when it is first built, and an empty map triggers a province load.
     */
    Map<String, LocationDetail> regionCache = new HashMap<>();
    public BDLocationListener locationListener = new LocationReceiver();
    /**
     * showRegionList reads these per-level positions as the wheel's starting row; each starts at
     * 0.
     */
    int provinceIndex = 0;
    int cityIndex = 0;
    int areaIndex = 0;
    int streetIndex = 0;

    //选择地址dialog
    DialogHelper regionPicker;

    @ViewInject(R.id.tv_location)
    protected TextView locationView;

    /**
     * Builds the four-tab picker dialog once and reuses it on later calls; the on flag is passed
     * only to the dismiss listener.
     */
    protected void showRegionPicker(boolean on) {
        // Provinces are requested whenever the cache is empty, before the dialog is built.
        if (regionCache.size() == 0)
            loadRegionList(provinceView, 0, "");  //首选加载省
        if (regionPicker == null) {
            regionPicker = new DialogHelper();
            //初始化 省市区街道 dialog布局 4个输入框赋值
            View selectCityView = LayoutInflater.from(context).inflate(R.layout.dialog_select_city_button, null);
            provinceView = (TextView) selectCityView.findViewById(R.id.tv_province);
            cityView = (TextView) selectCityView.findViewById(R.id.tv_city);
            areaView = (TextView) selectCityView.findViewById(R.id.tv_area);
            streetView = (TextView) selectCityView.findViewById(R.id.tv_street);

            // The dialog receives whatever region entries are cached at build time; a missing key
            // passes null.
            regionPicker.showLocationDialog(context, selectCityView,
                    regionCache.get("province"),
                    regionCache.get("city"),
                    regionCache.get("area"),
                    regionCache.get("street"),
                    new RegionBackClickListener(this),
                    new RegionConfirmClickListener(this),
                    new RegionDismissClickListener(this, on),
                    new ProvinceTabClickListener(this),
                    new CityTabClickListener(this),
                    new AreaTabClickListener(this),
                    new StreetTabClickListener(this));
        }

        // Shows the dialog on every call and sets it non-cancelable after showing.
        regionPicker.showExistingDialog();
        regionPicker.setCancelable(false);
    }


    /**
     * 点击每个 tab btn二次弹窗  显示数据
     *
     * @param regionList
     * @param target     每个button
     * @param level
     */
    protected synchronized void showRegionList(List<LocationDetail> regionList,
                                               TextView target, int level) {
        // Chooses the wheel's starting row from the index stored for this level; an unknown level
        // starts at row 0.
        int selectedIndex;
        switch (level) {
            case LEVEL_PROVINCE:
                selectedIndex = provinceIndex;
                break;
            case LEVEL_CITY:
                selectedIndex = cityIndex;
                break;
            case LEVEL_AREA:
                selectedIndex = areaIndex;
                break;
            case LEVEL_STREET:
                selectedIndex = streetIndex;
                break;
            default:
                selectedIndex = 0;
                break;
        }

        // A new wheel dialog is built on each call. Its listeners get the level, list and target
        // view so they can report the choice back to this activity.
        DialogHelper regionDialog = new DialogHelper();
        regionDialog.showWheelDialog(context, regionList, selectedIndex, 22,
                new RegionItemClickListener(this, regionDialog, level, regionList, target),
                new RegionDialogCancelListener(this, regionDialog),
                new RegionWheelChangeListener(this, level));
    }

    /**
     * 从网络加载数据
     */
    protected void loadRegionList(final TextView target, int level, String keyword) {

        // Provinces need no keyword. For cities the keyword is the province name, for areas the
        // city, and for streets the area. Levels outside 0 to 3 do nothing.
        if (level == LEVEL_PROVINCE) {
            ApiService.fetchProvinces(
                    new ProvinceCallback(this, keyword, target, level));  //获取省

        } else if (LEVEL_CITY == level) {  //市  keyword省名称
            ApiService.fetchCitiesByProvince(keyword, new CityCallback(this, target,
                    level));
        } else if (LEVEL_AREA == level) {
            ApiService.fetchCountiesByCity(keyword, new AreaCallback(this, target, level));
        } else if (LEVEL_STREET == level) {
            ApiService.fetchStreetsByCounty(keyword, new StreetCallback(this, target, level));
        }
    }

    protected void loadCities() {
        // Fetches the cities of the saved province and hands the reply to CitySelectCallback.
        // loadAreas and loadStreets follow the same pattern one level down.
        final String key = SharedPrefs.getString("province", "");
        ApiService.fetchCitiesByProvince(key, new CitySelectCallback(this));
    }

    protected void loadAreas() {
        final String key = SharedPrefs.getString("city", "");
        ApiService.fetchCountiesByCity(key, new AreaSelectCallback(this));
    }

    protected void loadStreets() {
        final String key = SharedPrefs.getString("area", "");
        ApiService.fetchStreetsByCounty(key, new StreetSelectCallback(this));
    }

    public void loadRegionLevel(TextView target, int level) {
        // Loads the level below the one given: province loads cities, city loads areas and area
        // loads streets. Street and unknown levels load nothing.
        if (level == LEVEL_PROVINCE) {
            loadCities();
        } else if (LEVEL_CITY == level) {
            loadAreas();
        } else if (LEVEL_AREA == level) {
            loadStreets();
        }
    }


    protected void initLocation() {
        locationClient = new LocationClient(BaseApp.getApp());
        locationClient.registerLocationListener(locationListener);

        currentLocation = new Location();
    }

    void requestLocation() {

        // Runtime permission applies from Android M (API 23). Below that, or when coarse location
        // is already granted, locating starts at once. Otherwise the permission is requested with
        // code 1, and locating does not start from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkSelfPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);  //检查权限

            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            } else {
                startLocating();
            }
        } else {
            startLocating();
        }
    }

    private void startLocating() {
        // When the picker has been built, it shows a locating state while the client runs.
        if (regionPicker != null) {
            regionPicker.setLocatingState();
        }
        // Options are applied before start, so the first fix uses them.
        LocationUtils.applyDefaultOption(locationClient);
        locationClient.start();
    }

    private void stopLocating() {
        if (regionPicker != null) {
            // Only resets the picker's button state; it does not stop the client, which
            // LocationReceiver stops after a result.
            regionPicker.setAutoPositionState();
        }
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleAnyEvent(AnyEventType event) {
        // Event bus messages arrive on the main thread. "event_location" starts locating and
        // "event_location_error" resets the picker; other types are ignored.
        switch (event.getEventType()) {
            case "event_location"://定位
                startLocating();
                break;
            case "event_location_error"://定位错误
                stopLocating();
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessageSuccess(Message msg) {
        super.onMessageSuccess(msg);
        // msg.what selects the level to reload and uses the saved name of the level above as the
        // keyword; for example, LEVEL_AREA reads the saved city and reloads the list for areaView.
        switch (msg.what) {
            case LEVEL_PROVINCE:  //省
                String province = SharedPrefs.getString("province", "");
                loadRegionList(provinceView, LEVEL_PROVINCE, province);
                break;
            case LEVEL_CITY:  //市
                String city = SharedPrefs.getString("province", "");
                loadRegionList(cityView, LEVEL_CITY, city);
                break;
            case LEVEL_AREA://区
                String area = SharedPrefs.getString("city", "");
                loadRegionList(areaView, LEVEL_AREA, area);
                break;
            case LEVEL_STREET://乡镇
                String street = SharedPrefs.getString("area", "");
                loadRegionList(streetView, LEVEL_STREET, street);
                break;
            case ACTION_REFRESH:
                loadData();
                break;
        }
    }


    /**
     * 当前位置所在城市
     *
     * @param cityName 当前城市名称
     * @param cityId   当前城市id
     */
    void loadCityCode(String cityName, String cityId) {
        // Requests delivery information for the named city; the reply goes to
        // RegionDelayedCallback.
        ApiService.fetchAreaDelivery(cityName, new RegionDelayedCallback(this));
    }


    /**
     * 定位结果回调
     */
    protected class LocationReceiver implements BDLocationListener {
        /**
         * Gives the callbacks built with this receiver a path back to the activity.
         */
        final UserRegionActivity outer = UserRegionActivity.this;

        @Override
        public void onReceiveLocation(BDLocation loc) {
            // The picker leaves its locating state as soon as a result arrives, and then the
            // result is copied into currentLocation.
            stopLocating();
            LocationUtils.syncLocation(currentLocation, loc);
            if (currentLocation.toString() != null) {
                locationClient.stop();  //关闭定位
            }
            // Longitude is passed before latitude in this call.
            ApiService.fetchNearbyShops(loc.getLongitude(), loc.getLatitude(),
                    new LocationAllCallback(this));
        }
    }

}
