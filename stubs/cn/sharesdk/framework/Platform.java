/*
 * Stand-in for ShareSDK's Platform, not the real SDK: no sign-in or share service is reached. authorize and
 * share report, on the main thread, the outcome ShareSDK.setOutcome chose (by default success; a WeChat
 * authorization stores the profile ShareSDK.setWechatUser gave in getDb()).
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
    static final int ACTION_AUTHORIZING = 1;
    static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void removeAccount() {
        db.values.clear();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        report(ACTION_AUTHORIZING, ShareSDK.user);
    }

    /**
     * Nothing is sent: ShareSDK hands the parameters to the platform, while this stub only adds
     * the platform name to them and keeps them for ShareSDK.getLastShare.
     */
    public void share(ShareParams params) {
        params.values.put("platform", name);
        ShareSDK.lastShare = params;
        report(ACTION_SHARE, new HashMap<String, String>());
    }

    private void report(final int action, final HashMap<String, String> data) {
        final int outcome = ShareSDK.outcome;
        final Throwable error = ShareSDK.error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (outcome == ShareSDK.OUTCOME_COMPLETE && action == ACTION_AUTHORIZING) db.values.putAll(data);
            if (listener == null) return;
            if (outcome == ShareSDK.OUTCOME_CANCEL) listener.onCancel(this, action);
            else if (outcome == ShareSDK.OUTCOME_ERROR) listener.onError(this, action, error);
            else listener.onComplete(this, action, new HashMap<String, Object>(data));
        });
    }

    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<>();

        /** What was set, plus "platform" once shared (for tests). */
        public HashMap<String, Object> toMap() {
            return values;
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            values.put("imagePath", imagePath);
        }
    }
}
