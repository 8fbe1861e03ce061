/*
 * Finishes a share once the server has answered the share request, using the reply's
 * data.shortUrl. Channel "wall" shares to the timeline with image, text and title. Channel
 * "firend" shares to a friend with image and text. Any other channel stores the short URL on the
 * content and opens WeiBoShareActivity for a result. Error and fail only show a toast, each with
 * its own text.
 */
package com.dalrozo.vj.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.dalrozo.vj.api.ApiCallback;
import com.dalrozo.vj.model.ShareContent;
import com.dalrozo.vj.lib.toolkit.core.image.DefaultImageOptions;
import com.dalrozo.vj.lib.toolkit.core.image.ImageOptions;
import com.dalrozo.vj.lib.toolkit.core.error.ApiError;
import com.dalrozo.vj.utils.ServiceHolder;
import com.dalrozo.vj.utils.ShareDialog;

import org.json.JSONObject;

class QdiShareResultCallback extends ApiCallback<JSONObject> {
    final QdiActivity activity;

    /**
     * The channel string chooses the branch in onSuccess, and the comparisons are exact.
     */
    private final String channel;
    private final ShareContent shareContent;

    QdiShareResultCallback(QdiActivity activity, String channel, ShareContent shareContent) {
        this.activity = activity;
        this.channel = channel;
        this.shareContent = shareContent;
    }

    @Override
    public void onError(ApiError error, String message) {
        Toast.makeText(activity, "\u7f51\u7edc\u8fde\u63a5\u4e0d\u7a33\u5b9a\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFail(String code, String message) {
        Toast.makeText(activity, "\u5206\u4eab\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u5206\u4eab", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(JSONObject response, boolean fromCache) {
        ImageOptions options = new ImageOptions();
        options.setBitmapConfig(Bitmap.Config.RGB_565);
        options.setMaxSize(DefaultImageOptions.getMaxSize(activity));
        JSONObject data = response.optJSONObject("data");
        // Both share texts are the title, a fixed line and the short URL joined by newlines: title
        // "A" and shortUrl "u" give "A", the fixed line and "u" on three lines.
        String shortUrl = data.optString("shortUrl");
        if (channel.equals("wall")) {
            // The toast shows before the share starts. Bitmap loading or share exceptions are
            // printed and reported with a failure toast.
            try {
                Toast.makeText(activity, "分享操作正在后台进行", Toast.LENGTH_SHORT).show();
                ShareDialog.shareToTimeline(activity,
                        ServiceHolder.getInstance(activity).loadBitmap(shareContent.getImageUrl()),
                        shareContent.getTitle() + "\n" + "点击链接查看详情" + "\n" + shortUrl,
                        shareContent.getTitle());
            } catch (Exception e) {
                e.printStackTrace();
                // Reuses onFail with a null code, so a local failure shows the same toast as a
                // server fail.
                onFail(null, e.getMessage());
            }
        } else if (channel.equals("firend")) {
            try {
                Toast.makeText(activity, "分享操作正在后台进行", Toast.LENGTH_SHORT).show();
                ShareDialog.shareToFriend(activity,
                        ServiceHolder.getInstance(activity).loadBitmap(shareContent.getImageUrl()),
                        shareContent.getTitle() + "\n" + "点击链接查看详情" + "\n" + shortUrl);
            } catch (Exception e) {
                e.printStackTrace();
                onFail(null, e.getMessage());
            }
        } else {
            // The short URL is written into the same ShareContent object that was passed in, so
            // the caller's object changes too.
            shareContent.setShortUrl(shortUrl);
            Intent intent = new Intent(activity,
                    WeiBoShareActivity.class);
            intent.putExtra("data", shareContent);
            intent.putExtra("rid", activity.rid);
            // Request code 5000 is what the activity's result handler receives. hideBottom is
            // called on this branch only.
            activity.startActivityForResult(intent, 5000);
            activity.hideBottom();
        }
    }
}
