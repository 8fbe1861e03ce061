/*
 * Static helpers around Android system services: device, SIM and network identifiers, package and
 * version data, build facts, window and keyboard tweaks, the clipboard, and starting other apps
 * through intents. Identifier getters catch SecurityException and fall back: the device id falls
 * back to the Android id and the subscriber id to "". Package lookups share packageInfo, which
 * turns NameNotFoundException into null. Launchers that return boolean go through startActivity,
 * which reports false instead of throwing when nothing handles the intent; installApk and
 * launchApp call context.startActivity directly.
 */
package com.lemon.handzb.util2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.lemon.hand.R;

import java.io.File;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class SystemUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * The telephony device id (IMEI), or the Android id when there is none or it may not be read.
     */
    public static String getDeviceId(Context context) {
        String id = null;
        try {
            // Reading the device id needs the phone-state permission. Without it the call throws
            // SecurityException, which is logged and leaves id null.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                id = tm.getDeviceId();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // TextUtils.isEmpty covers both null and "", so a device without telephony also falls back
        // to the Android id.
        return TextUtils.isEmpty(id) ? getDeviceId3(context) : id;
    }

    /**
     * The Android id (Settings.Secure.ANDROID_ID).
     */
    public static String getDeviceId3(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The subscriber id (IMSI), or "" when there is none or it may not be read.
     */
    public static String getSubscriberId(Context context) {
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                id = tm.getSubscriberId();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // Returning "" spares callers a null check, but an unreadable id and an absent one then
        // look the same.
        return id == null ? "" : id;
    }

    public static String getSubscriberId2(Context context) {
        return getSubscriberId(context);
    }

    /**
     * Whether the SIM belongs to a Chinese operator (mobile country code 460).
     */
    public static boolean hasChineseSim(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSimOperator gives the country code followed by the network code. An empty string, as
        // when no SIM is ready, fails startsWith and gives false.
        String operator = tm == null ? null : tm.getSimOperator();
        return operator != null && operator.startsWith("460");
    }

    /**
     * The int meta-data "APP_KEY" of the application (0 when absent).
     */
    public static int getAppKey(Context context) {
        try {
            // GET_META_DATA must be passed, or metaData comes back null.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getInt returns 0 when the key is missing or not an int, which matches the
            // result for a missing package.
            return info.metaData == null ? 0 : info.metaData.getInt("APP_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context, context.getPackageName());
        // An unset versionName gives "" rather than null.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context, context.getPackageName());
        // 0 signals that the lookup failed.
        return info == null ? 0 : info.versionCode;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return !TextUtils.isEmpty(packageName) && packageInfo(context, packageName) != null;
    }

    private static PackageInfo packageInfo(Context context, String packageName) {
        try {
            // Flags 0 fetch only the basic fields, which is enough for the version name and code.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getMachineModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static long getElapsedRealtime() {
        // Milliseconds since boot, including deep sleep, so changes to the wall clock do not
        // affect it.
        return SystemClock.elapsedRealtime();
    }

    /**
     * The hardware address of wlan0 as "aa:bb:cc:dd:ee:ff", or "" when it has none.
     */
    public static String getMacAddress() {
        try {
            // getNetworkInterfaces may return null; Collections.list then throws, and the catch
            // below leads to "".
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface ni : interfaces) {
                // Only the interface named wlan0 counts, so a device that names its Wi-Fi
                // interface differently gets "".
                if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] mac = ni.getHardwareAddress();
                if (mac == null) {
                    // A null hardware address ends the search at once, without checking later
                    // interfaces.
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // The separator goes before every byte but the first: bytes 0x0a and 0xff give
                    // "0a:ff".
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getWifiBssid(Context context) {
        WifiInfo info = wifiInfo(context);
        return info == null || info.getBSSID() == null ? "" : info.getBSSID();
    }

    public static String getWifiSsid(Context context) {
        WifiInfo info = wifiInfo(context);
        // getSSID wraps names that decode as UTF-8 in double quotes, and replace removes every
        // double quote, so "HomeNet" in quotes becomes HomeNet.
        return info == null || info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
    }

    private static WifiInfo wifiInfo(Context context) {
        // The application context is used because a WifiManager obtained from an activity context
        // can keep that activity alive on older releases.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm == null ? null : wm.getConnectionInfo();
    }

    /**
     * The theme's colorPrimary.
     */
    public static int getThemeColor(Context context) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, references are followed to the final colour, so data holds the
        // ARGB value; if the theme lacks the attribute, data keeps its initial 0.
        context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    public static boolean isTranslucentStatusSupported() {
        // Translucent status bars arrived with KitKat (API 19).
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // Window.setStatusBarColor exists only from Lollipop (API 21), so older releases and a
        // null activity do nothing.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag would override the colour, and the system paints the bar background
        // only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the view's window token, so any view in the window that owns the keyboard will
            // do.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // A null label gives a clip without a description label.
            cm.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    /**
     * Hands the APK to the package installer.
     */
    public static void installApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The package-archive MIME type routes the intent to the installer. FLAG_ACTIVITY_NEW_TASK
        // lets a non-activity context start it.
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Brings the package's launcher activity to the front.
     */
    public static void launchApp(Context context, String packageName) {
        // getLaunchIntentForPackage returns null for a missing package or one without a launcher
        // activity, and then nothing happens.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // RESET_TASK_IF_NEEDED together with NEW_TASK brings an existing task of that app to
            // the front the way a launcher tap does, rather than starting a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        }
    }

    public static boolean launchWeChat(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        // False when WeChat is not installed, has no launcher activity, or fails to start.
        return intent != null && startActivity(context, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Opens a QQ chat with the given QQ number.
     */
    public static boolean openQqChat(Context context, String qq) {
        // The number is appended as given; the result is false when no installed app handles the
        // scheme.
        return startActivity(context, new Intent(Intent.ACTION_VIEW,
                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Opens the QQ card of the given QQ number.
     */
    public static boolean openQqCard(Context context, String qq) {
        // Same rule as openQqChat: false when nothing handles the scheme.
        return startActivity(context, new Intent(Intent.ACTION_VIEW,
                Uri.parse("mqqapi://card/show_pslcard?src_type=internal&version=1&card_type=person&uin=" + qq))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static boolean startActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException becomes false; other exceptions such as
            // SecurityException still propagate.
            return false;
        }
    }

    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            // The match is on the full class name, exactly; Integer.MAX_VALUE asks for the whole
            // list.
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
