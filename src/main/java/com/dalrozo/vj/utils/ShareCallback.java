/*
 * Completes a share after the short-link request returns. It reads data.shortUrl and branches on
 * shareType. "wall" sends image and text to the timeline, "firend" sends text to a friend, and any
 * other type stores the short URL and opens WeiBoShareActivity. Failures show a toast.
 */
package com.dalrozo.vj.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.dalrozo.vj.activity.WeiBoShareActivity;
import com.dalrozo.vj.api.ApiCallback;
import com.dalrozo.vj.lib.common.core.bitmap.DefaultImageOptions;
import com.dalrozo.vj.lib.common.core.bitmap.ImageOptions;
import com.dalrozo.vj.lib.toolkit.core.error.ApiError;
import com.dalrozo.vj.model.ShareContent;

import org.json.JSONObject;

class ShareCallback extends ApiCallback<JSONObject> {
    ShareCallback(ShareDialog shareDialog, Activity activity, String shareType, ShareContent shareInfo, String rid,
            String transaction) {
        this.shareDialog = shareDialog;
    	this.activity = activity;
        this.shareType = shareType;
        this.shareInfo = shareInfo;
        this.rid = rid;
        this.transaction = transaction;
    }

    @Override
    public void onSuccess(JSONObject jsonObject, boolean fromCache) {
        ImageOptions imageOptions = new ImageOptions();
        imageOptions.setBitmapConfig(Bitmap.Config.RGB_565);
        imageOptions.setDefaults(DefaultImageOptions.forContext(this.activity));
        // optString returns "" when shortUrl is missing, so the shared text would end with an
        // empty link.
        String shortUrl = jsonObject.optJSONObject("data").optString("shortUrl");
        // The share text is the title, a prompt line and the short URL, joined by newlines. The
        // title also names the saved image file.
        if (this.shareType.equals("wall")) {
            try {
                Toast.makeText(this.activity, "分享操作正在后台进行", Toast.LENGTH_SHORT).show();
                ShareDialog.shareToTimeline(this.activity, ServiceHolder.getInstance(this.activity).getImageFile(this.shareInfo.getImageUrl()), this.shareInfo.getTitle()
                        + "\n" + "点击链接查看详情" + "\n" + shortUrl, this.shareInfo.getTitle());
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception from building or launching the share, including a missing target
                // activity, reaches the failure toast through onFail.
                onFail(null, e.getMessage());
            }
        } else if (this.shareType.equals("firend")) {
            try {
                Toast.makeText(this.activity, "分享操作正在后台进行", Toast.LENGTH_SHORT).show();
                ShareDialog.shareToFriend(this.activity, ServiceHolder.getInstance(this.activity).getImageFile(this.shareInfo.getImageUrl()), this.shareInfo.getTitle()
                        + "\n" + "点击链接查看详情" + "\n" + shortUrl);
            } catch (Exception e) {
                e.printStackTrace();
                onFail(null, e.getMessage());
            }
        } else {
        	this.shareInfo.setShortUrl(shortUrl);
            Intent activityIntent = new Intent(this.activity, WeiBoShareActivity.class);
            activityIntent.putExtra("data", this.shareInfo);
            activityIntent.putExtra("rid", this.rid);
            activityIntent.putExtra("transaction", this.transaction);
            this.shareDialog.bottomLayout.setVisibility(View.VISIBLE);
            this.activity.startActivityForResult(activityIntent, 5000);
        }
    }

	@Override
	public void onError(ApiError error, String message) {
		// Network-level errors show a connection toast and do not go through onFail.
		Toast.makeText(this.activity, "网络连接不稳定，请稍后再试", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFail(String code, String message) {
		Toast.makeText(this.activity, "分享失败，请重新分享", Toast.LENGTH_SHORT).show();
	}

    private final ShareContent shareInfo;
    private final String shareType;
    private final Activity activity;
    private final String rid;
    private final String transaction;
    
    final ShareDialog shareDialog;
}
