/*
 * Labels the active connection as "wifi", "4G", "3G" or "2G". It returns "no" when there is no
 * active network, or when the network is neither Wi-Fi nor mobile.
 */
package com.dorrafen.superpayment.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkTypeUtil {

    public static String getNetworkType(Context context) {
        String netType = "no";
        ConnectivityManager connectMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Needs the network state permission; a null result means no active connection and leaves
        // "no".
        NetworkInfo netInfo = connectMgr.getActiveNetworkInfo();
        if (netInfo != null) {
            int nType = netInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = "wifi";
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                int nSubType = netInfo.getSubtype();
                TelephonyManager mTelephony = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                // Roaming changes the label, because LTE, EVDO_0 and CDMA count as their
                // generation only when not roaming. E.g. LTE while roaming matches none of the
                // named branches and ends as "2G".
                if (nSubType == TelephonyManager.NETWORK_TYPE_LTE
                        && !mTelephony.isNetworkRoaming()) {
                    netType = "4G";

                } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                        || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                        || (nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !mTelephony
                        .isNetworkRoaming())) {
                    netType = "3G";

                } else if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS
                        || nSubType == TelephonyManager.NETWORK_TYPE_EDGE
                        || (nSubType == TelephonyManager.NETWORK_TYPE_CDMA && !mTelephony
                        .isNetworkRoaming())) {
                    netType = "2G";

                } else {
                    netType = "2G";
                }
            }
        }
        return netType;
    }
}
