/*
 * Captures device and network identifiers once, in the constructor, from the application instance,
 * SystemUtils and Build, and offers no accessors.
 */
package com.lemon.handzb.model2;

import android.os.Build;

import com.lemon.hand.AppApplication;
import com.lemon.handzb.util2.SystemUtils;


public class DeviceInfo {

    private String bssid;
    private String ssid;
    private String idfa;
    private String idfv;
    private String devicename;
    private boolean sim;
    private String imsi;
    private long boottime;

    /**
     * Every value is read at construction, so a new instance is needed to see changed Wi-Fi or SIM
     * state.
     */
    public DeviceInfo(){
        bssid = SystemUtils.getWifiBssid(AppApplication.getInstance());
        ssid = SystemUtils.getWifiSsid(AppApplication.getInstance());
        idfa = SystemUtils.getDeviceId(AppApplication.getInstance());
        idfv = SystemUtils.getMacAddress();
        devicename = Build.MANUFACTURER;
        sim = SystemUtils.hasChineseSim(AppApplication.getInstance());
        imsi = SystemUtils.getSubscriberId(AppApplication.getInstance());
        // Current time in milliseconds minus getElapsedRealtime, divided by 1000 with truncation;
        // for example 1,000,000,000 minus 400,000,000 gives 600,000.
        boottime = (System.currentTimeMillis() - SystemUtils.getElapsedRealtime()) / 1000;
    }

}
