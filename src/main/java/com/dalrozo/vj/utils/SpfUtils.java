/*
 * Static wrapper around one private SharedPreferences file that holds SDK flags and tokens. init
 * must run first: until then prefs and editor are null and every getter or setter throws a
 * NullPointerException. All setters share the one static editor and commit synchronously. Each
 * getter supplies its own default when the key is absent.
 */
package com.dalrozo.vj.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpfUtils {


  /**
   * Shared preferences of the SDK.
   */
  public static SharedPreferences prefs;
  public static SharedPreferences.Editor editor;
  private static String prefsName = "com.dalrozo.ifalemesdk";


  private static Context context;

  public static Boolean isShowGuidePanel() {
    return prefs.getBoolean("Boolean", true);
  }

  public static void init(Context mContext) {
    context = mContext;
    prefs = mContext.getSharedPreferences(prefsName, mContext.MODE_PRIVATE);
    // The editor is created only when prefs was obtained; every setter depends on it.
    if (prefs != null) {
      editor = prefs.edit();
    }
  }


  public static void setShowGuidePanel(Boolean b) {
    editor.putBoolean("Boolean", b);
    editor.commit();
  }

  public static void setWbExpires(Long expires_in) {
    // Stores an absolute deadline rather than the duration. expires_in is added to the millisecond
    // clock, so it must be given in milliseconds; for example, at time 1000 an expires_in of 500
    // stores 1500.
    Long time = System.currentTimeMillis() + expires_in;
    editor.putLong("wbexpires_in", time);
    editor.commit();
  }

  public static void setWbAccessToken(String token) {
    editor.putString("WBaccess_token", token);
    editor.commit();
  }

  public static Boolean isFirstWxShare() {
    // Defaults to true, so a fresh install counts as a first share.
    return prefs.getBoolean("FirstWXShare", true);
  }

  public static void setFirstWxShare(Boolean b) {
    editor.putBoolean("FirstWXShare", b);
    editor.commit();
  }

  public static void setToken(String t) {
    editor.putString("T", t);
    editor.commit();
  }

  public static String getWbAccessToken() {
    return prefs.getString("WBaccess_token", "");
  }

  public static synchronized void setCurrentTask(Boolean b) {
    editor.putBoolean("CurrentTask", b);
    editor.commit();
  }

  public static void setRid(String rid) {
    editor.putString("vj_Rid", rid);
    editor.commit();
  }

  public static Boolean isWbExpired() {
    Long cur = System.currentTimeMillis();
    Logger.log("SpfUtils","cur:"+cur+"  wbexpires_in:"+prefs.getLong("wbexpires_in", 0L));
    // Only a time strictly after the deadline counts as expired: with 1500 stored, 1600 is expired
    // and 1500 is not. With nothing stored, the default 0 makes any current time expired.
    return cur > prefs.getLong("wbexpires_in", 0L) ? true : false;
  }

  public static String getToken() {
    return prefs.getString("T", "");
  }

  public static String getRid() {
    return prefs.getString("vj_Rid", "");
  }

  /**
   * Defaults to false when setCurrentTask has never run.
   */
  public static synchronized Boolean isCurrentTask() {
    return prefs.getBoolean("CurrentTask", false);
  }

}
