/*
 * Plain stand-in for the Baidu location service (com.baidu.location): one location report, filled
 * by LocationClient from Android's last known location.
 */
package com.baidu.location;

import java.util.List;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType = TypeCriteriaException;
    private double latitude;
    private double longitude;
    private double altitude;
    private float radius;
    private float speed;
    private float direction;
    private int satelliteNumber;
    private int operators;
    private String time;
    private String addrStr;
    private String country;
    private String city;
    private String street;
    private String locationDescribe;
    private List<Poi> poiList;

    public int getLocType() { return locType; }
    public void setLocType(int locType) { this.locType = locType; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public double getAltitude() { return altitude; }
    public void setAltitude(double altitude) { this.altitude = altitude; }
    public float getRadius() { return radius; }
    public void setRadius(float radius) { this.radius = radius; }
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
    public float getDirection() { return direction; }
    public void setDirection(float direction) { this.direction = direction; }
    public int getSatelliteNumber() { return satelliteNumber; }
    public int getOperators() { return operators; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    /**
     * Address, country, city, street, description and POI list have no setter and stay null in
     * this stub, and satellite count and operators stay 0, unlike Baidu's client, which fills the
     * address fields when the options ask for them.
     */
    public String getAddrStr() { return addrStr; }
    public String getCountry() { return country; }
    public String getCity() { return city; }
    public String getStreet() { return street; }
    public String getLocationDescribe() { return locationDescribe; }
    public List<Poi> getPoiList() { return poiList; }
}
