/*
 * Builds the app's external-storage folder paths, a log folder under the external cache, and four
 * action strings from the package name, stores them in public static fields, then creates each
 * folder. Every field except logTag stays null until initPaths() runs, so it must be called with a
 * Context before any of them is read, and a later call overwrites them.
 */
package com.lemon.hand;

import android.content.Context;
import android.os.Environment;

import com.lemon.handzb.util2.FileUtils;

import java.io.File;

public class StoragePaths {
    public static String logTag = "hzb";
    public static String downloadDir;
    public static String updateDir;
    public static String pictureDir;
    public static String screenShotDir;
    public static String dcimDir;
    public static String logDir;

    public static String installApkAction;
    public static String cancelUpdateAction;
    public static String openSelfAction;
    public static String cancelNotifiAction;

    public static String[] appPackageNames;

    public static void initPaths(Context context) {
        String cacheDir = context.getExternalCacheDir() + "/";

        String externalStorage = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Example: package name com.example gives <external>/com.example/, and downloadDir becomes
        // <external>/com.example/download/.
        String appExternalStorage = externalStorage + "/" + context.getPackageName() + "/";
        downloadDir = appExternalStorage + "download/";
        updateDir = appExternalStorage + "update/";
        pictureDir = appExternalStorage + "picture/";
        screenShotDir = appExternalStorage + "screen_shot/";
        // Unlike the folders above, this one sits under the shared DCIM folder with a fixed name
        // instead of the package name.
        dcimDir = externalStorage + "/" + Environment.DIRECTORY_DCIM + "/" + "handzb" + "/";
        // Ends without a slash, unlike the other folders, so callers must add one before a file
        // name.
        logDir = cacheDir + "log";

        // Prefixing each action with the package name keeps it distinct from other apps' actions
        // of the same suffix.
        installApkAction = context.getPackageName() + ".install_apk";
        cancelUpdateAction = context.getPackageName() + ".cancel_update";
        openSelfAction = context.getPackageName() + ".open_self";
        cancelNotifiAction = context.getPackageName() + ".cancel_notifi";

        // Replaced with a new array of the same three package names on each call.
        appPackageNames = new String[]{"com.tencent.mm", "com.android.mms", "com.eg.android.AlipayGphone"};

        // Folders are created only after every field has been assigned.
        FileUtils.ensureDirectory(new File(downloadDir));
        FileUtils.ensureDirectory(new File(updateDir));
        FileUtils.ensureDirectory(new File(pictureDir));
        FileUtils.ensureDirectory(new File(screenShotDir));
        FileUtils.ensureDirectory(new File(dcimDir));
        FileUtils.ensureDirectory(new File(logDir));
    }
}
