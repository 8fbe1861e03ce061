/*
 * Report object for one task: the constructor stores the caller's task fields and fills the rest
 * at construction time from SystemUtils, RootUtils and Build, reading each value once rather than
 * on access. It exposes no accessors, and the phone number and app list are wrapped in a nested
 * SubmitPayload.
 */
package com.lemon.handzb.model2;

import android.os.Build;

import com.lemon.hand.AppApplication;
import com.lemon.handzb.util2.RootUtils;
import com.lemon.handzb.util2.SystemUtils;

import java.util.List;

public class DeviceReport {

  private String task;

  private String packagename;

  private int type;

  private int depth;

  private boolean sim;

  private int cstatus;

  private String cdesc;

  private boolean isroot;

  private String bssid;

  private String ssid;

  private String idfa;

  private String mac;

  private String devicename;

  private String imsi;

  private long boottime;

  private SubmitPayload data;

  public DeviceReport(String task, String packagename, int type, int depth, String phonenumber,
      List<AppInfo> images) {
    this.task = task;
    this.packagename = packagename;
    this.type = type;
    this.depth = depth;
    // Each SystemUtils lookup that needs a Context is given the application instance from
    // AppApplication.getInstance().
    sim = SystemUtils.hasChineseSim(AppApplication.getInstance());
    // cstatus and cdesc are not taken from the caller; they always start as 1 and empty text.
    cstatus = 1;
    cdesc = "";
    isroot = RootUtils.isRooted();
    bssid = SystemUtils.getWifiBssid(AppApplication.getInstance());
    ssid = SystemUtils.getWifiSsid(AppApplication.getInstance());
    idfa = SystemUtils.getDeviceId3(AppApplication.getInstance());
    mac = SystemUtils.getMacAddress();
    devicename = Build.MANUFACTURER;
    imsi = SystemUtils.getSubscriberId2(AppApplication.getInstance());
    // Current wall-clock millis minus SystemUtils.getElapsedRealtime(), integer-divided by 1000;
    // e.g. 1,700,000,000,000 minus 3,600,000 gives 1,699,996,400.
    boottime = (System.currentTimeMillis() - SystemUtils.getElapsedRealtime()) / 1000;
    // SubmitPayload replaces a null images list with an empty one, so data never holds a null
    // list.
    data = new SubmitPayload(phonenumber, images);
  }
}
