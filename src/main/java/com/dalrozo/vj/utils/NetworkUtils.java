/*
 * Classifies the current connection and tells whether any network is usable. getNetworkType
 * returns NETWORK_WIFI for Wi-Fi, NETWORK_WAP or NETWORK_NET for the listed mobile types, and
 * NETWORK_UNKNOWN otherwise. It needs both the network-state and phone-state permissions, checked
 * through hasPermission. Without them it logs an error and returns unknown.
 */
package com.dalrozo.vj.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

public class NetworkUtils {
	public static final int NETWORK_UNKNOWN = 0;
	public static final int NETWORK_WAP = 1;
	public static final int NETWORK_NET = 2;
	public static final int NETWORK_WIFI = 5;

	public static Integer getNetworkType(Context context) {
		Integer netType = NETWORK_UNKNOWN;
		if (hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
				&& hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
			// Wi-Fi is taken from the active connection. In every other case, including no active
			// network, the telephony type decides, so a phone without a connection can still
			// report a mobile type.
			if (activeNetInfo != null
					&& activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				netType = NETWORK_WIFI;
			} else {
				// CDMA, EDGE and GPRS give NETWORK_WAP. EVDO revisions 0 and A, HSDPA and UMTS
				// give NETWORK_NET. Any other type, LTE included, gives NETWORK_UNKNOWN.
				switch (tm.getNetworkType()) {
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_GPRS:
					netType = NETWORK_WAP;
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_UMTS:
					netType = NETWORK_NET;
					break;
				default:
					netType = NETWORK_UNKNOWN;
				}
			}
		} else {
			Log.e(NetworkUtils.class.getSimpleName(),
					"don't have android.Manifest.permission.ACCESS_NETWORK_STATE or android.Manifest.permission.READ_PHONE_STATE permission so can't read get the network type");
		}
		return netType;
	}

	private static boolean hasPermission(Context context, String permission) {
		// Returns false for a null or blank permission or a null context, so getNetworkType then
		// returns unknown.
		return null == permission || "".equals(permission.trim()) || null == context ? false
				: PackageManager.PERMISSION_GRANTED == context
						.checkCallingOrSelfPermission(permission);
	}
	public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports itself available; no active network
        // gives false.
        if ((connectivity.getActiveNetworkInfo() != null ?
                connectivity.getActiveNetworkInfo().isAvailable() :
                false)) {
            return true;
        } else {
            return false;
        }
    }
}
