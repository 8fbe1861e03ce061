/*
 * Builds the form parameter maps and query strings sent to the siteapi endpoints. Most builders
 * start from defaultParams, which holds the device id, app key, OS version and machine model, or
 * from baseParams, which adds network type and app version. They then add request fields and
 * finally a sign value from signParams. Builders that send a data field first encrypt a JSON
 * payload with CryptoUtils.desEncrypt, using encryptKey and ivFromKey derived from the signing
 * key, and sign the map with the ciphertext as produced. Only then is each plus sign in the stored
 * value replaced with %2b. logParams and encryptedUserParams add no sign.
 */
package com.lemon.handzb.api;

import android.text.TextUtils;

import com.lemon.hand.AppApplication;
import com.lemon.handzb.model2.DeviceInfo;
import com.lemon.handzb.model2.DeviceReport;
import com.lemon.handzb.model2.InstalledApp;
import com.lemon.handzb.model2.InstalledAppList;
import com.lemon.handzb.model2.TaskStep;
import com.lemon.handzb.sharesdk.model.WeChatData;
import com.lemon.handzb.util2.CryptoUtils;
import com.lemon.handzb.util2.DeviceUtil;
import com.lemon.handzb.util2.GsonUtils;
import com.lemon.handzb.util2.SystemUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestParams {
    /**
     * Sent as the channel field by channelParams, wechatParams and phoneLoginParams.
     */
    private static final String appName = "handzb18";
    /**
     * Returned by signKey and used as the signing key by the builders that take no key argument.
     */
    private static final String secret = "YOUR_SIGN_KEY";

    /**
     * Concatenates with no separator, so ["ab","c"] and ["a","bc"] both give "abc".
     */
    public static String joinStrings(List<String> strList) {
        StringBuffer joined = new StringBuffer();
        for (String str : strList) joined.append(str);
        return joined.toString();
    }

    /**
     * Returns a signed query string instead of a map. Any exception while building it is printed
     * and yields an empty string.
     */
    public static String buildSignedQuery(List<String> keys, List<String> values, String key) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("d", SystemUtils.getDeviceId(AppApplication.getInstance()));
            map.put("ak", "" + SystemUtils.getAppKey(AppApplication.getInstance()));
            map.put("machine", SystemUtils.getMachineModel());
            map.put("t", String.valueOf(System.currentTimeMillis()));
            map.put("user", AppApplication.getInstance().getLoginUserId());
            // Extra pairs are added only when both lists exist and have equal size; otherwise they
            // are silently ignored. An extra key equal to d, ak, machine, t or user overwrites
            // that built-in value.
            if (keys != null && values != null && keys.size() == values.size())
                for (int i = 0; i < keys.size(); i++) map.put(keys.get(i), values.get(i));
            map.put("sign", signParams(map, key));
            return toQueryString(map);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static Map<String, String> channelParams() {
        Map<String, String> params = baseParams();
        // Adds channel whenever appName differs from the string -1.
        if (!"-1".equals(appName)) params.put("channel", appName);
        return params;
    }

    public static Map<String, String> defaultParams() {
        Map<String, String> result = new HashMap<>();
        result.put("d", SystemUtils.getDeviceId(AppApplication.getInstance()));
        // Concatenation converts the app key to text whatever its type.
        result.put("ak", "" + SystemUtils.getAppKey(AppApplication.getInstance()));
        result.put("osver", SystemUtils.getOsVersion());
        result.put("machine", SystemUtils.getMachineModel());
        return result;
    }

    public static Map<String, String> pageParams(int inPage, int size, String key) {
        Map<String, String> params = defaultParams();
        params.put("user", AppApplication.getInstance().getLoginUserId());
        params.put("page", "" + inPage);
        params.put("pagesize", "" + size);
        // The signature covers every value placed above, so sign must be the last entry written.
        params.put("sign", signParams(params, key));
        return params;
    }

    // MD5 over all values, sorted case-insensitively, followed by the key
    public static String signParams(Map<String, String> map, String key) {
        // Only values enter the digest, never keys. Example: {d=B, t=a} with key K sorts to [a,
        // B], appends K and hashes "aBK". A null value makes the comparator throw
        // NullPointerException.
        List<String> values = sortedValues(map);
        values.add(key);
        return CryptoUtils.md5(joinStrings(values));
    }

    public static String toQueryString(Map<String, String> params) {
        try {
            StringBuffer buffer = new StringBuffer();
            // Keys come out in HashMap order, which is unspecified, and nothing is URL-encoded.
            // The order does not affect the signature because signParams sorts the values.
            for (String inKey : params.keySet()) {
                buffer.append(inKey);
                buffer.append("=");
                buffer.append(params.get(inKey));
                buffer.append("&");
            }
            // Drops the trailing ampersand. For an empty map this throws
            // StringIndexOutOfBoundsException, which the catch turns into an empty string.
            buffer.deleteCharAt(buffer.length() - 1);
            return buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static List<String> sortedValues(Map<String, String> params) {
        // Copies the values so that sorting does not disturb the map.
        List<String> sorted = new LinkedList<>(params.values());
        Collections.sort(sorted, new CaseInsensitiveComparator());
        return sorted;
    }

    public static Map<String, String> encryptedDataParams(DeviceReport report, String key) {
        Map<String, String> params = defaultParams();
        // The first 8 characters of the key's MD5 and the key's own first 8 characters go to
        // desEncrypt as key and IV, so a key shorter than 8 characters throws.
        String enc = CryptoUtils.desEncrypt(encryptKey(key), ivFromKey(key), GsonUtils.toJson(report));
        params.put("user", AppApplication.getInstance().getLoginUserId());
        params.put("data", enc);
        params.put("net", DeviceUtil.getNetworkType(AppApplication.getInstance()));
        params.put("appver", SystemUtils.getAppVersion(AppApplication.getInstance()));
        // Signing happens while data still holds the raw ciphertext. The next line then overwrites
        // it with plus signs written as %2b, so the sent value differs from the signed one.
        params.put("sign", signParams(params, key));
        params.put("data",enc.replace("+", "%2b"));
        return params;
    }

    public static Map<String, String> taskSubmitParams(TaskStep stepCount, String key) {
        Map<String, String> params = defaultParams();
        // The replace acts on the JSON text, so every occurrence of idfv, in names or values,
        // becomes mac before encryption.
        String enc = CryptoUtils.desEncrypt(encryptKey(key), ivFromKey(key), GsonUtils.toJson(stepCount).replace("idfv", "mac"));
        params.put("data", enc);
        params.put("user", AppApplication.getInstance().getLoginUserId());
        params.put("task", stepCount.getTask());
        params.put("appver", SystemUtils.getAppVersion(AppApplication.getInstance()));
        params.put("sign", signParams(params, key));
        params.put("data",enc.replace("+", "%2b"));
        return params;
    }

    /**
     * On JSONException the partly built base map is returned without data, channel or sign.
     */
    public static Map<String, String> wechatParams(WeChatData data) {
        Map<String, String> params = baseParams();
        try {
            JSONObject rootObject = new JSONObject(GsonUtils.toJson(new DeviceInfo()));
            JSONObject dataObject = new JSONObject(GsonUtils.toJson(data));
            // copy the device fields into the WeChat data
            Iterator iterator = rootObject.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                // Device fields overwrite WeChat fields of the same name.
                dataObject.put(key, rootObject.get(key));
            }
            String enc = CryptoUtils.desEncrypt(encryptKey(signKey()), ivFromKey(signKey()), dataObject.toString());
            params.put("data", enc);
            params.put("channel", appName);
            params.put("sign", signParams(params, signKey()));
            params.put("data",enc.replace("+", "%2b"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Unsigned. A failure reading the login user id is printed, and the user field is then sent as
     * an empty string.
     */
    public static Map<String, String> logParams(String tag) {
        Map<String, String> params = defaultParams();
        String userId = "";
        try {
            userId = AppApplication.getInstance().getLoginUserId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("user", userId);
        params.put("net", DeviceUtil.getNetworkType(AppApplication.getInstance()));
        params.put("appver", SystemUtils.getAppVersion(AppApplication.getInstance()));
        params.put("log", tag);
        return params;
    }

    public static Map<String, String> gradeParams(String key, int start, int pageSize, int grade) {
        // userNetParams already signed the map, so the old sign value is among the values hashed
        // here before it is replaced.
        Map<String, String> params = userNetParams(key);
        params.put("start", String.valueOf(start));
        params.put("pagesize", String.valueOf(pageSize));
        params.put("grade", String.valueOf(grade));
        params.put("sign", signParams(params, key));
        return params;
    }

    /**
     * Signed with signKey and carries no user field.
     */
    public static Map<String, String> typeParams(String tel, String type) {
        Map<String, String> params = defaultParams();
        params.put("tel", tel);
        params.put("type", type);
        params.put("sign", signParams(params, signKey()));
        return params;
    }

    /**
     * The parameter is used only as the signing key.
     */
    public static Map<String, String> userNetParams(String MyInfo) {
        Map<String, String> params = defaultParams();
        params.put("user", AppApplication.getInstance().getLoginUserId());
        params.put("net", DeviceUtil.getNetworkType(AppApplication.getInstance()));
        params.put("appver", SystemUtils.getAppVersion(AppApplication.getInstance()));
        params.put("sign", signParams(params, MyInfo));
        return params;
    }

    public static Map<String, String> userParams(String accountManage) {
        Map<String, String> params = defaultParams();
        params.put("user", AppApplication.getInstance().getLoginUserId());
        params.put("sign", signParams(params, accountManage));
        return params;
    }

    /**
     * Encrypts the installed app list as JSON, wrapped in InstalledAppList.
     */
    public static Map<String, String> recordParams(List<InstalledApp> newList, String key) {
        Map<String, String> params = defaultParams();
        String rawdata = GsonUtils.toJson(new InstalledAppList(newList));
        String enc = CryptoUtils.desEncrypt(encryptKey(key), ivFromKey(key), rawdata);
        params.put("user", AppApplication.getInstance().getLoginUserId());
        params.put("appver", SystemUtils.getAppVersion(AppApplication.getInstance()));
        params.put("data", enc);
        params.put("sign", signParams(params, key));
        params.put("data",enc.replace("+", "%2b"));
        return params;
    }

    /**
     * putAll lets extra override any default, including user and appver. A sign entry in extra is
     * overwritten by the fresh signature.
     */
    public static Map<String, String> mergedParams(Map<String, String> extra, String key) {
        Map<String, String> params = defaultParams();
        params.put("user", AppApplication.getInstance().getLoginUserId());
        params.put("appver", SystemUtils.getAppVersion(AppApplication.getInstance()));
        params.putAll(extra);
        params.put("sign", signParams(params, key));
        return params;
    }

    public static Map<String, String> agentParams(String agent, String key) {
        Map<String, String> params = defaultParams();
        params.put("user", AppApplication.getInstance().getLoginUserId());
        // agent is omitted when null or empty, so the signature then covers one value fewer.
        if (!TextUtils.isEmpty(agent)) params.put("agent", agent);
        params.put("sign", signParams(params, key));
        return params;
    }

    public static Map<String, String> taskApplyParams(String task, String pkg, String key) {
        Map<String, String> params = defaultParams();
        String enc = CryptoUtils.desEncrypt(encryptKey(key), ivFromKey(key), GsonUtils.toJson(new TaskStep(task, pkg, 0, 0)).replace("idfv", "mac"));
        params.put("data", enc);
        params.put("user", AppApplication.getInstance().getLoginUserId());
        params.put("task", task);
        params.put("net", DeviceUtil.getNetworkType(AppApplication.getInstance()));
        params.put("appver", SystemUtils.getAppVersion(AppApplication.getInstance()));
        params.put("sign", signParams(params, key));
        params.put("data",enc.replace("+", "%2b"));
        return params;
    }

    public static Map<String, String> phoneLoginParams(String tel, String password) {
        Map<String, String> params = baseParams();
        String userData = CryptoUtils.desEncrypt(encryptKey(signKey()), ivFromKey(signKey()), GsonUtils.toJson(new DeviceInfo()));
        params.put("data", userData);
        params.put("tel", tel);
        // The password is sent and signed only as its MD5 hash.
        params.put("pass", CryptoUtils.md5(password));
        params.put("channel", appName);
        params.put("sign", signParams(params, signKey()));
        params.put("data",userData.replace("+", "%2b"));
        return params;
    }

    public static Map<String, String> baseParams() {
        Map<String, String> result = defaultParams();
        // f repeats the device id already stored under d.
        result.put("f", SystemUtils.getDeviceId(AppApplication.getInstance()));
        result.put("net", DeviceUtil.getNetworkType(AppApplication.getInstance()));
        result.put("appver", SystemUtils.getAppVersion(AppApplication.getInstance()));
        return result;
    }

    public static Map<String, String> codeTypeParams(String code, String type) {
        Map<String, String> params = defaultParams();
        params.put("code", code);
        params.put("type", type);
        params.put("sign", signParams(params, signKey()));
        return params;
    }

    public static Map<String, String> verifyCodeParams(String MyInfo, String password, String accountManage) {
        Map<String, String> params = defaultParams();
        params.put("tel", MyInfo);
        params.put("pass", CryptoUtils.md5(password));
        params.put("code", accountManage);
        params.put("sign", signParams(params, signKey()));
        return params;
    }

    public static String signedParams(String key) {
        // Passing null lists skips the extra pairs, so only the built-in fields and sign are sent.
        return buildSignedQuery(null, null, key);
    }

    public static String signKey() {
        return secret;
    }

    public static Map<String, String> netParams(String Accout) {
        Map<String, String> params = defaultParams();
        params.put("user", AppApplication.getInstance().getLoginUserId());
        params.put("net", DeviceUtil.getNetworkType(AppApplication.getInstance()));
        params.put("appver", SystemUtils.getAppVersion(AppApplication.getInstance()));
        params.put("sign", signParams(params, Accout));
        return params;
    }

    /**
     * Same as taskSubmitParams, except that it adds net and omits task.
     */
    public static Map<String, String> taskDataParams(TaskStep stepCount, String key) {
        Map<String, String> params = defaultParams();
        String enc = CryptoUtils.desEncrypt(encryptKey(key), ivFromKey(key), GsonUtils.toJson(stepCount).replace("idfv", "mac"));
        params.put("user", AppApplication.getInstance().getLoginUserId());
        params.put("data", enc);
        params.put("net", DeviceUtil.getNetworkType(AppApplication.getInstance()));
        params.put("appver", SystemUtils.getAppVersion(AppApplication.getInstance()));
        params.put("sign", signParams(params, key));
        params.put("data",enc.replace("+", "%2b"));
        return params;
    }

    public static Map<String, String> taskDepthParams(String user, String userId, String depth) {
        // The first argument serves only as the signing key and does not appear among the fields.
        // As in gradeParams, the map is signed twice.
        Map<String, String> params = userNetParams(user);
        params.put("task", userId);
        params.put("depth", depth);
        params.put("sign", signParams(params, user));
        return params;
    }

    public static Map<String, String> fansParams(String userName, String amount) {
        Map<String, String> params = userNetParams(userName);
        // String.valueOf returns amount itself, or the text null when amount is null.
        params.put("fans", String.valueOf(amount));
        params.put("sign", signParams(params, userName));
        return params;
    }

    public static Map<String, String> encryptedUserParams(String userid, String rawdata) {
        Map<String, String> params = defaultParams();
        params.put("user", userid);
        params.put("net", DeviceUtil.getNetworkType(AppApplication.getInstance()));
        params.put("appver", SystemUtils.getAppVersion(AppApplication.getInstance()));
        // Key and IV come from rawdata itself: the first 8 characters of its MD5 and its own first
        // 8 characters. So rawdata needs at least 8 characters. The map carries no sign.
        params.put("data", CryptoUtils.desEncrypt(CryptoUtils.md5(rawdata).substring(0, 8), rawdata.substring(0, 8), GsonUtils.toJson(new DeviceInfo())).replace("+", "%2b"));
        return params;
    }

    public static String encryptKey(String rawdata) {
        // Keeps the first 8 characters of the MD5 result, the length a DES key takes.
        return CryptoUtils.md5(rawdata).substring(0, 8);
    }

    public static String ivFromKey(String key) {
        // Throws StringIndexOutOfBoundsException for a key under 8 characters.
        return key.substring(0, 8);
    }
}
