/*
 * Process-wide Application that exposes itself through a static instance, starts background
 * housekeeping and keeps login session data. onCreate sets the instance, initialises StoragePaths
 * and subscribes two tasks on the io scheduler so they run off the main thread. The session token
 * is stored DES-encrypted in PreferenceStore, with key material derived from appKey. appKey is set
 * only at the end of onCreate, so saveSession and getUserToken must not run before that.
 */
package com.lemon.hand;

import android.app.Application;
import android.text.TextUtils;

import com.lemon.handzb.api.RequestParams;
import com.lemon.handzb.manager.PreferenceStore;
import com.lemon.handzb.model2.LoginSession;
import com.lemon.handzb.util2.CryptoUtils;
import com.lemon.handzb.util2.FileUtils;
import com.lemon.handzb.util2.Logger;
import com.lemon.handzb.util2.SystemUtils;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.Observable;
import rx.Observable.OnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AppApplication extends Application {
    private String appKey;
    private long lastActiveTime;

    /**
     * Null until onCreate runs; getInstance and every PreferenceStore lookup below rely on it.
     */
    private static AppApplication instance;

    public static AppApplication getInstance() {
        return instance;
    }

    /**
     * 清理各目录中超过保留时长的文件
     */
    static void setCacheDurations(Subscriber task) {
        // Each StoragePaths directory is purged with its own age limit. updateDir's limit is the
        // smallest, followed by downloadDir, then screenShotDir, and pictureDir's is by far the
        // largest.
        FileUtils.deleteOlderThan(StoragePaths.updateDir,
                3000000L);
        FileUtils.deleteOlderThan(StoragePaths.downloadDir,
                3600000L);
        FileUtils.deleteOlderThan(StoragePaths.pictureDir,
                2592000000L);
        FileUtils.deleteOlderThan(StoragePaths.screenShotDir,
                43200000L);
    }

    final void copyLauncherIcon(Subscriber callback) {
        InputStream is = null;
        FileOutputStream fos = null;
        String iconPath = StoragePaths.pictureDir + "ic.png";
        // Copies only when the target is missing, so once the icon exists later calls do nothing.
        if (!FileUtils.fileExists(iconPath)) {
            try {
                is = getResources().getAssets().open("ic_launcher.png");
                File myDir = new File(iconPath);
                // Opened in append mode; because the copy runs only when the file was missing, the
                // data lands in a fresh file.
                fos = new FileOutputStream(myDir, true);
                byte[] buffer = new byte[2048];
                int length;
                while ((length = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, length);
                }
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
                // Deletes a partial copy so the existence check lets a later call retry.
                new File(iconPath).delete();
            } finally {
                // Each stream is closed in its own try, so a failure closing one still closes the
                // other.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    /**
     * 后台复制启动图标
     */
    private void preloadConfig() {
        OnSubscribe<?> task = ApplicationConsumer.of(this);
        // subscribe() without callbacks: the task runs on an io thread and nothing observes its
        // result.
        Observable.create(task).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * 后台清理过期文件
     */
    private void preloadUpdates() {
        OnSubscribe<?> task = StaticConsumer.instance();
        Observable.create(task).subscribeOn(Schedulers.io()).subscribe();
    }

    private boolean premium;
    private String agent;

    //保存登录信息
    public void saveSession(LoginSession loginSession) {
        // An empty user id leaves any previously stored user_id unchanged.
        if (!TextUtils.isEmpty(loginSession.getUser())) {
            PreferenceStore.getInstance(instance).put("user_id", loginSession.getUser());
        }
        // The value derived from appKey is passed as both the key and the IV argument.
        // getUserToken can read the token back only while appKey has the same value.
        PreferenceStore.getInstance(instance).put("user_token", CryptoUtils.desEncrypt(RequestParams.ivFromKey(appKey), RequestParams.ivFromKey(appKey), loginSession.getToken()));
        PreferenceStore.getInstance(instance).put("token_expire", loginSession.getToken_expire());
        // Save time in milliseconds, kept beside token_expire so callers can judge the token's age
        // through getTokenStartTime and getTokenExpire.
        PreferenceStore.getInstance(instance).put("token_start_time", System.currentTimeMillis());
        // agent and premium are held only in memory, so a new process reports null and false until
        // saveSession runs again.
        agent = loginSession.getAgent();
        premium = loginSession.isHb();
    }

    public void exitApp() {
        System.exit(0);
    }

    public long getLastActiveTime() {
        return lastActiveTime;
    }

    public void markActive() {
        // Wall-clock milliseconds; getLastActiveTime returns 0 before the first call.
        this.lastActiveTime = System.currentTimeMillis();
    }

    public String getLoginUserId() {
        // Returns an empty string when no user has been saved.
        return PreferenceStore.getInstance(instance).getString("user_id", "");
    }

    public String getUserToken() {
        return CryptoUtils.desDecrypt(RequestParams.ivFromKey(appKey), RequestParams.ivFromKey(appKey), PreferenceStore.getInstance(instance).getString("user_token", ""));
    }

    public int getTokenExpire() {
        // Returns 0 when no session has been saved.
        return PreferenceStore.getInstance(instance).getInt("token_expire", 0);
    }

    public long getTokenStartTime() {
        return PreferenceStore.getInstance(instance).getLong("token_start_time", 0L);
    }

    public boolean isPremium() {
        return premium;
    }

    public String getAgent() {
        return agent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so StoragePaths, the background tasks and PreferenceStore calls all see a
        // non-null instance.
        instance = this;
        StoragePaths.initPaths(instance);
        preloadUpdates();
        preloadConfig();
        Logger.enabled = false; // 禁止打印日志
        appKey = SystemUtils.getDeviceId3(this);
        // An id that is empty or at most 8 characters long is replaced by a fixed fallback, so
        // appKey is never empty afterwards. A 9-character id, for example, is kept.
        if (TextUtils.isEmpty(appKey) || appKey.length() <= 8) {
            appKey = "CHANGE_ME_KEY";
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Requests a collection for every trim level, whatever its value.
        System.gc();
    }
}
