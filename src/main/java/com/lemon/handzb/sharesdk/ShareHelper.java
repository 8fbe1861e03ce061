/*
 * Static helpers around ShareSDK and WeChat sharing. The Weibo, QQ and QZone methods copy fields
 * of a ShareModel into that platform's ShareParams, attach the caller's PlatformActionListener,
 * start the share and return the Platform. WeChat sharing bypasses ShareSDK: it builds an Intent
 * aimed at WeChat's own share activities and reports success as a boolean. authorizeWechat starts
 * a fresh WeChat login, and getWechatData later reads the account fields that the WeChat platform
 * stores in its database.
 */
package com.lemon.handzb.sharesdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.lemon.handzb.sharesdk.model.ShareModel;
import com.lemon.handzb.sharesdk.model.WeChatData;

import java.io.File;
import java.util.ArrayList;

public class ShareHelper {

    /**
     * Both WeChat lookups go through here, so the Platform is obtained with the application
     * context rather than the caller's Activity or other component.
     */
    private static Context getAppContext(Context context) {
        return context.getApplicationContext();
    }

    /**
     * 初始化sdk
     */
    public static final void initSdk(Context context) {
        ShareSDK.initSDK(context);
    }

    /**
     * 微信登录授权
     */
    public static Platform authorizeWechat(Context context, PlatformActionListener listener) {
        Platform p = ShareSDK.getPlatform(getAppContext(context), Wechat.NAME);
        // Dropping the stored account first makes each call run a new authorization instead of
        // reusing the previous login.
        p.removeAccount();
        // The listener is attached before authorize() so it receives that authorization's
        // callbacks.
        p.setPlatformActionListener(listener);
        p.authorize();
        return p;
    }

    /**
     * 分享到微博
     */
    public static final Platform shareToWeibo(ShareModel shareModel, PlatformActionListener listener) {
        cn.sharesdk.sina.weibo.SinaWeibo.ShareParams sp = new cn.sharesdk.sina.weibo.SinaWeibo.ShareParams();
        sp.setText(shareModel.getDesc());
        sp.setUrl(shareModel.getLink());
        // getImgUrl turns null into "", so this test cannot throw. Values starting with "http"
        // (https too) are sent as remote image URLs; anything else, including "", is sent as a
        // local file path.
        if (shareModel.getImgUrl().startsWith("http") ) {
            sp.setImageUrl(shareModel.getImgUrl());
        } else {
            sp.setImagePath(shareModel.getImgUrl());
        }

        Platform p = ShareSDK.getPlatform(SinaWeibo.NAME);
        p.setPlatformActionListener(listener);
        p.share(sp);
        return p;
    }

    /**
     * 直接打开微信Ｕｉ界面，分享到微信
     */
    public static final boolean shareToWechat(Context context, File imageFile, ShareModel shareModel, boolean timeline) {
        // Stays false unless startActivity returns normally; any exception, such as WeChat's
        // activity not being found, is caught and reported only as false.
        boolean result = false;
        try {
            Intent intent = new Intent();
            // timeline picks WeChat's Moments share screen; otherwise its chat share screen is
            // used.
            ComponentName comp = new ComponentName("com.tencent.mm", timeline?"com.tencent.mm.ui.tools.ShareToTimeLineUI":"com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(comp);
            if (timeline) {
                // The Moments screen takes a list of image Uris, which is left empty when
                // imageFile is null or does not exist.
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                ArrayList<Uri> imageUris = new ArrayList<>();
                if (imageFile!=null && imageFile.exists()) {
                    imageUris.add(Uri.fromFile(imageFile));
                }
                intent.putExtra(Intent.EXTRA_STREAM, imageUris);
                intent.putExtra("Kdescription", shareModel.getDesc() + (TextUtils.isEmpty(shareModel.getLink())?"":("\n点击查看详情\n" +shareModel.getLink()) ) );
            } else {
                intent.setAction(Intent.ACTION_SEND);
                // The chat path puts the title, not desc, in front of the link block.
                intent.putExtra(Intent.EXTRA_TEXT, shareModel.getTitle() + (TextUtils.isEmpty(shareModel.getLink())?"":("\n点击查看详情\n"+shareModel.getLink()) ) );
                // An image goes into a chat share only when type is 2, force is off and the file
                // exists; in every other case the share is text only.
                if (shareModel.getType() == 2 &&
                        !shareModel.isForce() && imageFile!=null && imageFile.exists()) {
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
                }
            }
            intent.setType("image/*");
            context.startActivity(intent);
            result = true;
        } catch (Exception e){}
        return result;
    }

    /**
     * 分享到ｑｑ
     */
    public static final Platform shareToQQ(ShareModel shareModel, PlatformActionListener listener ) {
        QQ.ShareParams sp = new QQ.ShareParams();
        sp.setTitle(shareModel.getTitle());
        sp.setText(shareModel.getDesc());
        sp.setTitleUrl(shareModel.getLink()); // 标题的超链接
        if (shareModel.getImgUrl().startsWith("http") ) {
            sp.setImageUrl(shareModel.getImgUrl());
        } else {
            sp.setImagePath(shareModel.getImgUrl());
        }

        Platform p = ShareSDK.getPlatform(QQ.NAME);
        p.setPlatformActionListener(listener);
        p.share(sp);
        return p;
    }

    /**
     * 分享到空间
     */
    public static final Platform shareToQZone(ShareModel shareModel, PlatformActionListener listener ) {
        QZone.ShareParams sp = new QZone.ShareParams();
        sp.setTitle(shareModel.getTitle());
        sp.setText(shareModel.getDesc());
        // Unlike Weibo and QQ, the image string is always passed as an image URL here, with no
        // local-path branch.
        sp.setImageUrl(shareModel.getImgUrl());
        sp.setTitleUrl(shareModel.getLink());
        Platform p = ShareSDK.getPlatform(QZone.NAME);
        p.setPlatformActionListener(listener);
        p.share(sp);
        return p;
    }

    /**
     * Every field is read from the WeChat platform's stored account database, which holds what the
     * last authorization saved; authorizeWechat clears it before logging in again.
     */
    public static WeChatData getWechatData(Context context) {
        Platform p = ShareSDK.getPlatform(getAppContext(context), Wechat.NAME);
        String unionid = p.getDb().get("unionid");
        String userId = p.getDb().getUserId();
        String username = p.getDb().get("nickname");
        String iconUrl = p.getDb().getUserIcon();
        String gender = p.getDb().getUserGender();
        String city = p.getDb().get("city");
        String country = p.getDb().get("country");
        String province = p.getDb().get("province");
        // The constructor's argument order (userId, icon, name, gender, city, country, province,
        // unionid) differs from the order of the reads above and must match WeChatData.
        WeChatData data = new WeChatData(userId, iconUrl, username, gender, city, country,province, unionid);
        return data;
    }
}
