/*
 * Reads the connectivity state through the application context, so callers pass no context.
 * getNetworkTypeNum sorts the active connection into one of six codes, and getNetworkType turns
 * that code into a label.
 */
package com.pribenix.taipinghuihui.util.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.pribenix.taipinghuihui.base.TaipingApplication;

/**
 * The current network state, read from the application context.
 */
public class NetworkUtils {

    /**
     * These values are returned by getNetworkTypeNum and matched case by case in getNetworkType.
     */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;
    public static final int NETWORK_MOBILE = 5;

    private static NetworkInfo activeInfo() {
        Context context = TaipingApplication.getAppContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service the result is null, which the callers treat as not
        // connected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected() {
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected();
    }

    /**
     * "WIFI", "2G", "3G", "4G", "MOBILE" for another mobile kind, or "NONE".
     */
    public static String getNetworkType() {
        switch (getNetworkTypeNum()) {
            case NETWORK_WIFI:
                return "WIFI";
            case NETWORK_2G:
                return "2G";
            case NETWORK_3G:
                return "3G";
            case NETWORK_4G:
                return "4G";
            case NETWORK_MOBILE:
                return "MOBILE";
            default:
                return "NONE";
        }
    }

    /**
     * 0 none, 1 Wi-Fi, 2/3/4 for 2G/3G/4G, 5 for another mobile network.
     */
    public static int getNetworkTypeNum() {
        NetworkInfo info = activeInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // A connected network that is neither Wi-Fi nor mobile, such as ethernet, still gets the
        // code 5, so getNetworkType reports it as "MOBILE".
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_MOBILE;
        }
        // Sorts mobile networks by radio subtype; any subtype not listed here, including unknown
        // and newer ones such as NR, falls to the default and becomes 5.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORK_4G;
            default:
                return NETWORK_MOBILE;
        }
    }
}
