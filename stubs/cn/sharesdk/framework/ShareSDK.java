/*
 * Stand-in for ShareSDK's entry class, not the real SDK: hands out one stand-in Platform per name. Tests choose
 * the outcome of later authorize/share calls with setOutcome and the WeChat profile with setWechatUser.
 */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

public class ShareSDK {
    public static final int OUTCOME_COMPLETE = 0;
    public static final int OUTCOME_ERROR = 1;
    public static final int OUTCOME_CANCEL = 2;

    private static final HashMap<String, Platform> platforms = new HashMap<>();
    static int outcome = OUTCOME_COMPLETE;
    static Throwable error;
    static HashMap<String, String> user = new HashMap<>();
    static Platform.ShareParams lastShare;

    static {
        setWechatUser("oStandIn0001", "uStandIn0001", "微信用户");
    }

    public static void initSDK(Context context) {
    }

    public static synchronized Platform getPlatform(String name) {
        Platform p = platforms.get(name);
        if (p == null) {
            if (Wechat.NAME.equals(name)) p = new Wechat();
            else if (QQ.NAME.equals(name)) p = new QQ();
            else if (QZone.NAME.equals(name)) p = new QZone();
            else if (SinaWeibo.NAME.equals(name)) p = new SinaWeibo();
            else return null;
            platforms.put(name, p);
        }
        return p;
    }

    public static Platform getPlatform(Context context, String name) {
        return getPlatform(name);
    }

    /** Test hook: how later authorize/share calls end (error is passed to onError). */
    public static void setOutcome(int outcome, Throwable error) {
        ShareSDK.outcome = outcome;
        ShareSDK.error = error;
    }

    /** Test hook: the WeChat profile a later successful authorize stores. */
    public static void setWechatUser(String openid, String unionid, String nickname) {
        user = new HashMap<>();
        user.put("userID", openid);
        user.put("openid", openid);
        user.put("unionid", unionid);
        user.put("nickname", nickname);
        user.put("icon", "http://wx.qlogo.example/" + openid + ".png");
        user.put("gender", "1");
        user.put("city", "Shenzhen");
        user.put("province", "Guangdong");
        user.put("country", "CN");
    }

    /** Test hook: the parameters of the last share, with "platform". */
    public static Platform.ShareParams getLastShare() {
        return lastShare;
    }
}
