/*
 * Static helpers that format numbers, file sizes and second-based timestamps, check phone numbers,
 * passwords and codes, turn exceptions into user-facing strings, and build an APK file name from a
 * URL. getErrorMessage reads its strings through the application instance.
 */
package com.lemon.handzb.util2;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.lemon.hand.AppApplication;
import com.lemon.hand.R;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

/** 公共类 **/
public class CommonUtils {

    /**
     * 格式化小数
     */
    public static String formatFloat(float value) {
        // "0.0#" keeps one or two decimals: 3.0f gives "3.0", 3.456f gives "3.46".
        DecimalFormat decimalFormat = new DecimalFormat("0.0#");
        return decimalFormat.format(value);
    }



    public static String formatFileSize(long fileSize) {
        // Bytes are divided by 1024 twice and shown with two decimals: 1572864 gives "1.50MB".
        return new DecimalFormat("###0.00").format(fileSize / 1024.0f / 1024.0f) + "MB";
    }

    /***
     * 获得错误信息内容
     */
    public static String getStackTraceString(Throwable t) {
        // If writing the trace throws, the empty string is returned.
        String content = "";
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            t.printStackTrace(pw);
            pw.close();
            content = sw.toString();
        } catch (Exception e) {

        }

        return content;
    }

    /**
     * 是否是仅包含数字
     */
    public static final boolean isDigitsOnly(String str) {
        // The * quantifier lets the empty string match, so "" counts as digits-only.
        Pattern pattern = Pattern.compile("^[0-9]*$");
        return pattern.matcher(str).matches();
    }


    public static final String formatTimeMillis(long millis) {
        // Zero means unknown; other input is seconds, scaled by 1000 to milliseconds for the
        // formatter in the default time zone.
        if (millis == 0) {
            return "时间未知";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(millis*1000L);
    }

    public static final String formatDateTime(long time) {
        if (time == 0) {
            return "时间未知";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return format.format(time * 1000L);
    }

    /***
     * 获得错误内容
     */
    public static final String getErrorMessage(Throwable error) {
        if (error != null) {
            // JsonSyntaxException is a RuntimeException, so it must be checked first or it would
            // get the service-busy text.
            if (error instanceof JsonSyntaxException) {
                return AppApplication.getInstance().getString(R.string.data_parse_error);
            }
            if (error instanceof RuntimeException) {
                return AppApplication.getInstance().getString(R.string.error_service_busy);
            }
            if (error instanceof ConnectException) {
                return AppApplication.getInstance().getString(R.string.error_network_connect);
            }
            if (error instanceof SocketTimeoutException) {
                return AppApplication.getInstance().getString(R.string.error_shoketimeout);
            }
        }
        return AppApplication.getInstance().getString(R.string.error_service_busy);
    }

    /***
     * 是否是手机号
     */
    public static final boolean isPhoneNumber(String phone) {
        // Only the length is checked, at least 11 characters; digits are checked separately by
        // isDigitsOnly.
        return !TextUtils.isEmpty(phone) && phone.length() >= 11;
    }

    public static final boolean isValidPassword(String password) {
        return !TextUtils.isEmpty(password) && password.length() >= 6;
    }


    public static final boolean isValidCode(String code) {
        return !TextUtils.isEmpty(code) && code.length() == 5;
    }


    public static final String getApkFileName(String url) {
        String fileName = "";
        try {
            // Keeps the text between the last slash and the last dot and appends "apk" with no
            // dot: ".../game.apk" gives "gameapk". A URL with no dot after its last slash makes
            // substring throw, and the current time in milliseconds plus "apk" is used.
            fileName = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf(".")) + "apk";
        } catch (Exception e) {
            fileName = System.currentTimeMillis() + "apk";
        }
        return fileName;
    }

}
