/*
 * Configures a Baidu LocationClient and turns each BDLocation result into a readable debug report,
 * while copying usable coordinates into the app's Location bean. buildLocationInfo calls
 * syncLocation before it branches, so the bean is updated whenever a report is built. The report
 * is only returned, not stored. GPS, network and offline results update the bean; any other type
 * leaves its earlier values in place.
 */
package com.velbelix.agricul.utils;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.velbelix.agricul.bean.location.Location;

import java.util.List;

public class LocationUtils {

    /**
     * 应用默认的option
     */
    public static LocationClient applyDefaultOption(LocationClient locationClient) {
        // A fresh option replaces whatever option the client had, and the same client is returned
        // so the call can be chained.
        LocationClientOption option = new LocationClientOption();
//可选，设置定位模式
//LocationMode.Hight_Accuracy：高精度；
//LocationMode. Battery_Saving：低功耗；
//LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

//可选，设置返回经纬度坐标类型
//gcj02：国测局坐标；
//bd09ll：百度经纬度坐标；
//bd09：百度墨卡托坐标；
        option.setCoorType("bd09ll");

//可选，设置发起定位请求的间隔，int类型，单位ms
        option.setScanSpan(1000);

//可选，设置是否需要地址信息
        option.setIsNeedAddress(true);

//可选，设置是否使用gps
        option.setOpenGps(false);

//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(false);

//可选，设置是否需要位置语义化结果
        option.setIsNeedLocationDescribe(true);

//可选，设置是否需要周边POI信息
        option.setIsNeedLocationPoiList(true);

//可选，设置是否在stop的时候杀死定位服务进程
        option.setIgnoreKillProcess(false);

//可选，设置是否收集Crash信息
        option.SetIgnoreCacheException(false);

//可选，设置是否需要过滤GPS仿真结果
        option.setEnableSimulateGps(false);

        // The option asks for bd09ll coordinates with GPS off and a 1000 ms request interval, plus
        // the address, the location description and the POI list.
        locationClient.setLocOption(option);
        return locationClient;
    }


    /**
     * Both arguments are dereferenced without checks; location is changed as a side effect through
     * syncLocation.
     */
    public  static  StringBuffer buildLocationInfo(Location location,BDLocation bdLoc){
        // 256 is only the initial capacity; the buffer grows as POI lines are added.
        StringBuffer sb = new StringBuffer(256);
        sb.append("time : ");
        sb.append(bdLoc.getTime());
        sb.append("\nerror code : ");
        sb.append(bdLoc.getLocType());
        sb.append("\nlatitude : ");
        sb.append(bdLoc.getLatitude());
        sb.append("\nlontitude : ");
        sb.append(bdLoc.getLongitude());
        sb.append("\nradius : ");
        sb.append(bdLoc.getRadius());

        // Logged under the "locdebug" tag for every result, whatever its type.
        Log.e("locdebug","城市："+bdLoc.getCity()+"国家："+bdLoc.getCountry()+"街道："+bdLoc.getStreet());

        //同步当前位置

        syncLocation(location,bdLoc);
        // GPS, network and offline types add a success line, the three error types add a failure
        // reason, and any other type adds no describe line.
        if (bdLoc.getLocType() == BDLocation.TypeGpsLocation){
            // GPS定位结果
            sb.append("\nspeed : ");
            sb.append(bdLoc.getSpeed());
            sb.append("\nsatellite : ");
            sb.append(bdLoc.getSatelliteNumber());
            sb.append("\nheight : ");
            sb.append(bdLoc.getAltitude());
            sb.append("\ndirection : ");
            sb.append(bdLoc.getDirection());
            sb.append("\naddr : ");
            sb.append(bdLoc.getAddrStr());
            sb.append("\ndescribe : ");
            sb.append("gps定位成功");

        } else if (bdLoc.getLocType() == BDLocation.TypeNetWorkLocation){
            // 网络定位结果
            sb.append("\naddr : ");
            sb.append(bdLoc.getAddrStr());
            //运营商信息
            sb.append("\noperationers : ");
            sb.append(bdLoc.getOperators());
            sb.append("\ndescribe : ");
            sb.append("网络定位成功");
        } else if (bdLoc.getLocType() == BDLocation.TypeOffLineLocation) {
            // 离线定位结果
            sb.append("\ndescribe : ");
            sb.append("离线定位成功，离线定位结果也是有效的");

            location.setLatitude(bdLoc.getLatitude());
            location.setLongitude(bdLoc.getLongitude());
            location.setName(bdLoc.getAddrStr());


        } else if (bdLoc.getLocType() == BDLocation.TypeServerError) {
            sb.append("\ndescribe : ");
            sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
        } else if (bdLoc.getLocType() == BDLocation.TypeNetWorkException) {
            sb.append("\ndescribe : ");
            sb.append("网络不同导致定位失败，请检查网络是否通畅");
        } else if (bdLoc.getLocType() == BDLocation.TypeCriteriaException) {
            sb.append("\ndescribe : ");
            sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
        }
        // Appended for every type; the description and POI data are the ones requested by
        // setIsNeedLocationDescribe and setIsNeedLocationPoiList in applyDefaultOption.
        sb.append("\nlocationdescribe : ");
        sb.append(bdLoc.getLocationDescribe());// 位置语义化信息
        List<Poi> list = bdLoc.getPoiList();// POI数据
        // A null POI list skips the section; an empty list prints a size of 0 and no poi lines.
        if (list != null) {
            sb.append("\npoilist size = : ");
            sb.append(list.size());
            for (Poi p : list) {
                sb.append("\npoi= : ");
                sb.append(p.getId() + " " + p.getName() + " " + p.getRank());
            }
        }

        return  sb;
    }


    /**
     * 同步当前位置
     */
    public static void syncLocation(Location location,BDLocation bdLoc){
        // Each of the three success types copies latitude and longitude, and stores the address
        // string as the name.
        if(bdLoc.getLocType() == BDLocation.TypeGpsLocation){
            location.setLatitude(bdLoc.getLatitude());
            location.setLongitude(bdLoc.getLongitude());
            location.setName(bdLoc.getAddrStr());

        }else if(bdLoc.getLocType() == BDLocation.TypeOffLineLocation){
            location.setLatitude(bdLoc.getLatitude());
            location.setLongitude(bdLoc.getLongitude());
            location.setName(bdLoc.getAddrStr());

        }else if(bdLoc.getLocType() == BDLocation.TypeNetWorkLocation){
            location.setLatitude(bdLoc.getLatitude());
            location.setLongitude(bdLoc.getLongitude());
            location.setName(bdLoc.getAddrStr());
        }else {
            // Any other type writes the bean's own values back, so it keeps its last successful
            // position.
            location.setLatitude(location.getLatitude());
            location.setLongitude(location.getLongitude());
            location.setName(location.getName());
        }


    }


}
