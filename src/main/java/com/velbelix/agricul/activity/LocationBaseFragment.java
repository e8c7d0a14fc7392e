/*
 * Fragment counterpart of the region-selection base: a picker dialog drives cascading province,
 * city, county and street requests, and a Baidu location fix triggers a nearby-shop query. Levels
 * 0 to 3 pick the saved wheel index, select the ApiService call and also arrive as Message.what
 * codes in onMessageSuccess. All callbacks and dialog listeners receive this fragment and share
 * regionMap, the picker views and the per-level indexes. Unlike the activity version, opening the
 * picker first restores a complete saved selection from eight preference keys, and saving a street
 * writes those keys and then calls the subclass hook onRegionSaved. initLocationClient has to run
 * before any locating starts.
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
import com.velbelix.agricul.base.BusinessBaseFragment;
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

public abstract class LocationBaseFragment extends BusinessBaseFragment {
    public static final long DELAY_MS = 500;
    private static final int PROVINCE_LEVEL = 0;
    private static final int CITY_LEVEL = 1;
    private static final int AREA_LEVEL = 2;
    private static final int STREET_LEVEL = 3;
    @ViewInject(R.id.home_location)
    protected TextView locationView;
    /**
     * Assigned only when showRegionPicker first inflates the dialog layout; before that they are
     * null.
     */
    TextView provinceView;
    TextView cityView;
    TextView areaView;
    TextView streetView;
    DialogHelper pickerDialog;
    public LocationClient locationClient = null;
    public BDLocationListener locationListener = new FragmentLocationListener();
    /**
     * Wheel positions kept per level so each wheel reopens where it was left.
     */
    int provinceIndex = 0;
    int cityIndex = 0;
    int areaIndex = 0;
    int streetIndex = 0;
    /**
     * Chosen LocationDetail per tier under "province", "city", "area" and "street"; the dialog
     * receives these entries only when it is first built.
     */
    Map<String, LocationDetail> regionMap = new HashMap<>();
    private Location location;
    private Boolean locationReady;

    /**
     * The restore happens only when all eight keys hold non-empty strings. In that case the four
     * entries are rebuilt into regionMap and the street name is kept in addre. If even one key is
     * blank the restore is skipped and the map keeps whatever it already held.
     */
    protected void showRegionPicker(boolean b) {
        String addre = "";
        if (!SharedPrefs.getString("provinces_id", "").equals("") && !SharedPrefs.getString("provinces_name", "").equals("") && !SharedPrefs.getString("city_id", "").equals("") && !SharedPrefs.getString("city_name", "").equals("")
                && !SharedPrefs.getString("country_id", "").equals("") && !SharedPrefs.getString("country_name", "").equals("") && !SharedPrefs.getString("street_name", "").equals("") && !SharedPrefs.getString("street", "").equals("")) {
            addre = SharedPrefs.getString("street_name", "");
            LocationDetail province = new LocationDetail(SharedPrefs.getString("provinces_name", ""), SharedPrefs.getString("provinces_id", ""));
            LocationDetail city = new LocationDetail(SharedPrefs.getString("city_name", ""), SharedPrefs.getString("city_id", ""));
            LocationDetail area = new LocationDetail(SharedPrefs.getString("country_name", ""), SharedPrefs.getString("country_id", ""));
            LocationDetail street = new LocationDetail(SharedPrefs.getString("street_name", ""), SharedPrefs.getString("street", ""));
            regionMap.put("province", province);
            regionMap.put("city", city);
            regionMap.put("area", area);
            regionMap.put("street", street);
        }
        // Still empty means there was neither a restore nor an earlier choice, so the province
        // list is requested.
        if (regionMap.size() == 0) {
            loadRegionName(provinceView, PROVINCE_LEVEL, "");
        }

        // Built once: the addre and b given on the first call are captured by their listeners, and
        // later calls only show the existing dialog again.
        if (pickerDialog == null) {
            pickerDialog = new DialogHelper();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_city_button, null);
            provinceView = (TextView) view.findViewById(R.id.tv_province);
            cityView = (TextView) view.findViewById(R.id.tv_city);
            areaView = (TextView) view.findViewById(R.id.tv_area);
            streetView = (TextView) view.findViewById(R.id.tv_street);
            pickerDialog.showLocationDialog(getContext(), view, regionMap.get("province"), regionMap.get("city"), regionMap.get("area"), regionMap.get("street"), new FragmentSubmitClickListener(this), new FragmentStreetConfirmClickListener(this, addre),
                    new LocationClearClickListener(this, b), new ProvinceTabClickListener(this), new CityTabClickListener(this), new AreaTabClickListener(this), new StreetTabClickListener(this));

        }
        pickerDialog.showExistingDialog();
        pickerDialog.setCancelable(false);
    }

    /**
     * Shows a new wheel for one level at that level's saved index, or at 0 for an unknown level.
     * The helper is handed to its own item and dismiss listeners.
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
        helper.showWheelDialog(getContext(), options, index, size, new LocationItemClickListener(this, helper, level, options, targetView), new FragmentDialogDismissClickListener(this, helper), new WheelFragmentSelectListener(this, level));
    }

    /**
     * Level 0 requests the provinces, 1 the cities of parentID, 2 the counties and 3 the streets;
     * any other level sends no request.
     */
    protected void loadRegionName(TextView targetView, int level, String parentID) {
        if (level == PROVINCE_LEVEL) {
            ApiService.fetchProvinces(new FragmentProvinceCallback(this, parentID, targetView, level));
        } else if (CITY_LEVEL == level) {
            ApiService.fetchCitiesByProvince(parentID, new FragmentCityLoadCallback(this, targetView, level));
        } else if (AREA_LEVEL == level) {
            ApiService.fetchCountiesByCity(parentID, new FragmentAreaLoadCallback(this, targetView, level));
        } else if (STREET_LEVEL == level) {
            ApiService.fetchStreetsByCounty(parentID, new FragmentStreetLoadCallback(this, targetView, level));
        }
    }

    protected void loadCities() {
        ApiService.fetchCitiesByProvince(SharedPrefs.getString("province", ""), new FragmentCityCallback(this));
    }

    protected void loadAreas() {
        ApiService.fetchCountiesByCity(SharedPrefs.getString("city", ""), new FragmentAreaCallback(this));
    }

    protected void loadStreets() {
        ApiService.fetchStreetsByCounty(SharedPrefs.getString("area", ""), new FragmentStreetCallback(this));
    }

    /**
     * Requests the next tier down using the stored parent id. For example PROVINCE_LEVEL calls
     * loadCities, which requests the cities of the stored "province". STREET_LEVEL does nothing.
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


    /**
     * location is created before the listener is registered, so it already exists by the time the
     * first fix is delivered.
     */
    protected void initLocationClient() {
        location = new Location();
        locationClient = new LocationClient(BaseApp.getApp());
        locationClient.registerLocationListener(locationListener);
    }

    /**
     * On API 23 and above without coarse-location permission it only requests the permission,
     * using the host activity and code 1. Otherwise locating starts immediately.
     */
    final void checkPermissionAndLocate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            } else {
                startLocation();
            }
        } else {
            startLocation();
        }
    }

    /**
     * Shows the locating state in an open picker, applies the default options and starts the
     * client.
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
     * Main-thread subscriber: "event_location" restarts locating, "event_location_error" resets
     * the picker, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(AnyEventType event) {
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
     * Hook that runs last in saveRegion, after the user record and all preference keys have been
     * written.
     */
    protected abstract void onRegionSaved();

    /**
     * Writes the same eight keys that showRegionPicker checks, so a complete save is restored the
     * next time the picker opens.
     */
    final void saveRegion(String streetId, String streetName, String provincesId, String provincesName, String cityId, String cityName, String countryId, String countryName) {
        // The stored user record is updated and saved only when one exists; the preferences below
        // are written either way.
        if (UserDBBean.getInstance(context) != null) {
            UserDBBean.getInstance(context).setAreaIds(streetId);
            UserDBBean.getInstance(context).setAreaNames(streetName);
            UserStore.getInstance(context).saveUser(UserDBBean.getInstance(context));

        }
        SharedPrefs.putString("street_name", streetName);
        SharedPrefs.putString("street", streetId);
        // Every save clears the stored shop id along with setting the new street.
        SharedPrefs.putString("shop_id", "");

        SharedPrefs.putString("provinces_id", provincesId);
        SharedPrefs.putString("provinces_name", provincesName);
        SharedPrefs.putString("city_id", cityId);
        SharedPrefs.putString("city_name", cityName);
        SharedPrefs.putString("country_id", countryId);
        SharedPrefs.putString("country_name", countryName);

        onRegionSaved();
    }

    @Override
    public void onMessageSuccess(Message msg) {
        super.onMessageSuccess(msg);
        // msg.what selects the level to reload, and the parent id comes from preferences. For
        // example what 1 requests the cities of the stored "province" into cityView, and what 3
        // requests the streets of the stored "area".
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

    /**
     * Location listener: it resets the picker state, copies the fix into location, stops the
     * client once the synced location's text form is non-null, and queries shops near the fix.
     */
    protected class FragmentLocationListener implements BDLocationListener {
        final LocationBaseFragment fragment = LocationBaseFragment.this;

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            dismissLocation();

            LocationUtils.syncLocation(location, bdLocation);
            if (location.toString() != null) {
                locationClient.stop();
            }

            ApiService.fetchNearbyShops(bdLocation.getLongitude(), bdLocation.getLatitude(), new LocationQueryCallback(this));

        }
    }

}
