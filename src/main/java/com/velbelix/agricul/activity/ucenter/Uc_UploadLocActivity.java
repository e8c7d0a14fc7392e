/*
 * Reports the user's current position for their station once they confirm they are at the shop. A
 * Baidu LocationClient is created in onCreate with LocationReceiver registered on it.
 * checkPermissionAndLocate asks for coarse location on Android 6.0 and later, and starts the
 * client once permission is held. Each received fix is copied into currentLocation and an empty
 * message is posted to the activity's handler. onMessageSuccess sends that latitude and longitude,
 * with the user's station id, to ApiService.checkInStation.
 */
package com.velbelix.agricul.activity.ucenter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BaseApp;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.dbbean.UserDBBean;
import com.velbelix.agricul.bean.location.Location;
import com.velbelix.agricul.dialog.DialogHelper;
import com.velbelix.agricul.utils.LocationUtils;
import com.velbelix.agricul.view.AppDialog;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

@ContentView(R.layout.uc_uploadloc)
public class Uc_UploadLocActivity extends BusinessBaseActivity {
    public LocationClient locationClient = null;
    /**
     * Created with the activity and registered on the client in initLocationClient, so it is in
     * place before any fix can arrive.
     */
    public BDLocationListener locationListener = new LocationReceiver();
    /**
     * Starts as a new Location in initLocationClient, is filled by each fix in LocationReceiver,
     * and is read by onMessageSuccess for the upload.
     */
    private Location currentLocation;
    private DialogHelper locationHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar();
        getTitleBar().setTitle("上报定位");

        initLocationClient();

        locationHelper = new DialogHelper();
    }

    @Override
    public void hide() {
        super.hide();

    }

    @Override
    protected void onDestroy() {
        // Stops location updates before the activity is torn down; the client was created in
        // onCreate.
        locationClient.stop();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the one checkPermissionAndLocate uses; a denial, or an empty
        // result from a cancelled request, leaves the client unstarted.
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationClient();
        }
    }

    /**
     * 声明LocationClient类
     */
    protected void initLocationClient() {
        locationClient = new LocationClient(BaseApp.getApp());
        locationClient.registerLocationListener(locationListener); //注册监听函数
        currentLocation = new Location();
    }

    @Override
    public void onMessageSuccess(Message message) {
        super.onMessageSuccess(message);
        // Falls back to "0" when reading the user record throws a NullPointerException; if the
        // record returns a null id, the upload is skipped.
        String stationId = "0";
        try {
            UserDBBean userDBBean = UserDBBean.getInstance(this);
            stationId = userDBBean.getStationOrCenterId();
        } catch (NullPointerException e) {

        }

        if (stationId != null) {
            // Coordinates are sent as their String.valueOf text, so a latitude of 30.5 is sent as
            // "30.5".
            ApiService.checkInStation(stationId, String.valueOf(currentLocation.getLatitude()), String.valueOf(currentLocation.getLongitude()), new UploadLocCallback(this));
        }
    }

    /**
     * 检查是否有定位权限，然后开始定位
     */
    final void checkPermissionAndLocate() {
        // Android 6.0 申请权限
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Only coarse location is requested, using request code 1.
            int permissionCheck = android.support.v4.content.ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {// 没有权限，申请权限。

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        1);

            } else {// 有权限了去放肆吧。
                //获取定位
                startLocationClient();
            }
        } else {
            //获取定位
            startLocationClient();
        }
    }


    /**
     * 开始定位
     */
    private void startLocationClient() {
        // Puts the dialog helper into its locating state before the client starts;
        // stopLocationHelper switches it to the auto-position state when a fix arrives.
        if (locationHelper != null) {
            locationHelper.setLocatingState();
        }
        // Default options are applied on every start, before start() is called.
        LocationUtils.applyDefaultOption(locationClient);
        locationClient.start();
    }

    private void stopLocationHelper() {
        if (locationHelper != null) {
            locationHelper.setAutoPositionState();
        }
    }

    @Event(R.id.btn_upload)
    private void onUploadClick(View view) {
        // The answer goes to UploadLocDialogListener; this click does not start locating by
        // itself.
        AppDialog.showDialog("你现在在您的店铺中吗?",
                new UploadLocDialogListener(this),true,false,"稍后尝试","立即上报");
    }

    protected class LocationReceiver implements BDLocationListener {
        /**
         * 接收百度端返回的定位数据
         *
         * @param location
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Called by the Baidu client for each fix, which first takes the helper out of its
            // locating state.
            stopLocationHelper();
            LocationUtils.syncLocation(currentLocation, location);
            if (currentLocation.toString() != null)
                locationClient.stop();
            // The empty message, with what set to 0, is posted only after the fix has been copied
            // into currentLocation.
            sendEmptyMessage(getHandler(), 0);
        }
    }

}
