/* Plain stand-in for the Baidu location service (com.baidu.location): told each location. */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
