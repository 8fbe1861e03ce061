/*
 * Collects device and network details into static fields for other code to read. init must run
 * first: it stores the context and fills brand, model, OS version, IMEI-based id, wlan0 MAC, a
 * combined info string and the network type. The getters fall back to a random id when no context
 * is stored. Other static helpers list installed packages, test the active network, check a
 * permission through reflection and make random ids.
 */
package com.dalrozo.vj.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.webkit.JavascriptInterface;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

@SuppressLint("NewApi")
public class DeviceInfo {

	/**
	 * appContext is assigned before any getter runs, because getImei and getMacAddress return a
	 * generated UUID while it is null.
	 */
	public static void init(Context app) {
		instance = new DeviceInfo();
		//获取应用的上下文
		appContext = app;
		brand = instance.getBrand();
		model = instance.getModel();
		osVersion = instance.getOsVersion();
		deviceId = instance.getDeviceId2();
		macAddress = instance.getMacAddress();
		// Example: brand "google", model "Pixel", OS "12" gives "google/Pixel/Android/12".
		deviceInfo = brand + "/" + model + "/" + platform + "/" + osVersion;
		// clientId holds the network type number as a string, not a client identifier.
		clientId = String.valueOf(NetworkUtils.getNetworkType(appContext));
	}

	/**
	 * Stores a product name and secret into the static fields, overwriting the defaults
	 * "sampleads" and "".
	 */
	public static void setConfig(String name, String key) {
		secret = key;
		productName = name;
	}

	public String getDeviceId2() {
		return getImei();
	}

	/**
	 * Asks TelephonyManager for the device id. A SecurityException, for example when the phone
	 * permission is missing, leaves the result null. A non-empty id is lowercased.
	 */
	public String getImei() {
		if (appContext == null)
			return generateUuid();
		String str = null;
		if (str == null || "".equals(str.trim())) {
			TelephonyManager phoneManager = (TelephonyManager) appContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			try {
				str = phoneManager.getDeviceId();
			} catch (SecurityException e) {
				str = null;
			}
			if (str != null && str.length() > 0) {
				try {
					str = str.toLowerCase();
					if (str == null || "".equals(str.trim())) {
						str = generateUuid();
						if (str == null || str.equals(""))
							str = generateUuid();
					}
				} catch (NumberFormatException e1) {
					return "";
				}
			}
		}
		return str;
	}

	/**
	 * Returns the wlan0 hardware address as colon-separated uppercase hex. It returns "" when
	 * wlan0 is absent, has no address, or interface listing throws.
	 */
	public String getMacAddress() {

		if (appContext == null)
			return generateUuid();
		String str = "";

		if (str != null && "".equals(str.trim()))
		{
			try {
					str="";
					List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
	                for (NetworkInterface intf : interfaces) {
	                    // Only the interface named wlan0 (any case) is used; all others are
	                    // skipped.
	                    if (!intf.getName().equalsIgnoreCase("wlan0")){
	                        continue;
	                    }

	                    byte[] mac = intf.getHardwareAddress();
	                    if (mac==null){
	                        return "";
	                    }

	                    StringBuilder buf = new StringBuilder();
	                    for (byte aMac : mac) {
	                        // %02X on a Byte prints it unsigned, so -1 becomes "FF". Bytes
	                        // 0x0A,0x1B build "0A:1B:", and the trailing colon is then removed to
	                        // give "0A:1B".
	                        buf.append(String.format("%02X:",aMac));
	                    }
	                    if (buf.length()>0) {
	                        buf.deleteCharAt(buf.length() - 1);
	                    }
	                    return buf.toString();
	                }
				
			} catch (Exception e1) {
				return "";
			}
		}
		return str;

	}

	public String getBrand() {
		return Build.BRAND;
	}

	public String getModel() {
		return Build.MODEL;
	}

	public String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * Returns only the package names of everything getInstalledPackages(0) reports, logged before
	 * returning.
	 */
	public static List<String> getInstalledPackages2(Context context) {

		ArrayList<String> installs = new ArrayList<String>();
		List<PackageInfo> packages = context.getPackageManager()
				.getInstalledPackages(0);
		for (int i = 0; i < packages.size(); i++) {
			PackageInfo packageInfo = packages.get(i);
			installs.add(packageInfo.packageName);
			int flag = packageInfo.applicationInfo.flags;
		}
		Logger.debug(logTag, "getAppPackage() -- 返回的值:" + installs.toString());
		return installs;
	}

	/**
	 * True only when the active network exists and its extra info equals "uniwap" exactly. A null
	 * context or no active network gives false.
	 */
	public static boolean isWap2(Context context) {
		boolean flag = false;
		if (context == null)
			Logger.error(logTag, "isWap() -- the context is null ~~");
		else {
			ConnectivityManager conn = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo current = conn.getActiveNetworkInfo();
			if (current != null)
				Logger.debug(logTag, "isWap() -- the networkinfo is:"
						+ current.getExtraInfo());
			else
				Logger.error(logTag, "isWap() -- the networkinfo is null ~~");

			if (current != null && current.getExtraInfo() != null
					&& current.getExtraInfo().equals("uniwap")) {
				flag = true;

			}
		}
		return flag;
	}

	/**
	 * Calls Context.checkSelfPermission through reflection and compares the result with
	 * PERMISSION_GRANTED. Any reflection or invocation exception yields false. On SDK levels below
	 * 23 it returns false without checking.
	 */
	public static boolean hasPermission(Context context, String permission) {
		if (Build.VERSION.SDK_INT >= 23) {
			boolean ret;
			try {
				Class<?> contextCompat = Class
						.forName("android.content.Context");
				Method checkSelfPermission = contextCompat
						.getMethod("checkSelfPermission", String.class);
				int result = (Integer) checkSelfPermission.invoke(context,
						permission);
				ret = result == PackageManager.PERMISSION_GRANTED;

			} catch (Exception e) {
				ret = false;
			}
			return ret;
		} else {
			return false;
		}
	}

	/**
	 * Requires init to have stored appContext first.
	 */
	public static String getPackageName() {
		Context context = appContext;
		String packageName = context.getPackageName();
		return packageName;
	}

	/**
	 * A random UUID with its hyphens removed gives 32 hex characters, prefixed with "Sampleid".
	 */
	@JavascriptInterface
	public static String generateUuid() {
		UUID uuid = UUID.randomUUID();
		String str = uuid.toString();
		str = str.replaceAll("-", "");
		return "Sampleid" + str;
	}

	public static String logTag = "Devices";
	public static String platform = "Android";
	/**
	 * These fields stay null until init fills them.
	 */
	public static String osVersion = null;
	public static String productName = "sampleads";
	public static Context appContext = null;
	public static String deviceId = null;
	public static String brand = null;
	public static String model = null;
	public static String macAddress = null;
	public static String deviceInfo = null;
	public static String clientId = null;
	public static String secret = "";
	public static String version = "2.0";
	/**
	 * Created by init only so its instance getters can be called.
	 */
	private static DeviceInfo instance;

}
