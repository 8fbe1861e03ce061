package com.dalrozo.vj.config;

import android.os.Environment;

/**
 * The Weibo app credentials and the module's directories on external storage.
 */
public class WeiboConfig {
	public static String clientId = "YOUR_WEIBO_APP_KEY";
	public static String clientSecret = "YOUR_WEIBO_APP_SECRET";
	public static String redirectUri = "https://api.weibo.com/oauth2/default.html";

	public static String basePath = Environment.getExternalStorageDirectory().getPath() + "/vj/";
	public static String downloadDir = basePath + "download";
	public static String imagePath = basePath + "image";
}
