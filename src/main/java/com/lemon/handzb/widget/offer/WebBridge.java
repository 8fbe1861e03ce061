/*
 * Serves as the JavaScript bridge for EarnWebView. Pages call invoke with a command name, a JSON
 * argument string and the name of a page callback; the bridge throttles the call, parses the JSON
 * and hands the work to the owner, which answers the page through that callback name. Share
 * commands must pass canShare, then go to WeChat (with a cached image download), QZone, QQ or
 * Weibo. Async steps are posted to the main thread through RxJava and held in subscriptions, while
 * loadingDialog and platforms track shares in flight; destroy releases all three.
 */
package com.lemon.handzb.widget.offer;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.lemon.hand.AppApplication;
import com.lemon.hand.R;
import com.lemon.hand.StoragePaths;
import com.lemon.handzb.http.RequestManager;
import com.lemon.handzb.http.SubscriptionUtils;
import com.lemon.handzb.sharesdk.ShareHelper;
import com.lemon.handzb.sharesdk.model.ShareModel;
import com.lemon.handzb.util2.CryptoUtils;
import com.lemon.handzb.util2.FileUtils;
import com.lemon.handzb.util2.GsonUtils;
import com.lemon.handzb.util2.SystemUtils;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;
import com.lemon.handzb.widget.toast.ToastUtils;

import rx.Subscription;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class WebBridge
{
	/**
	 * Time of the last dispatched call; starting at 0 lets the first invoke through.
	 */
	private long lastInvokeTime = 0;

	public static final String CANCEL = "cancel";
	public static final String OK = "ok";

	private static final String TAG = WebBridge.class.getSimpleName();

	/**
	 * Created by showLoadingDialog while a share image downloads; cancelled by dismissAndShare,
	 * onShareError or destroy.
	 */
	private StatusDialog loadingDialog;
	private CompositeSubscription subscriptions;

	public static final String SHARE_ERROR = "分享失败";

	/**
	 * Every Platform returned by a share helper, kept so destroy can clear its listener.
	 */
	private List<Platform> platforms;

	private Context context;

	EarnWebView callback;

	public WebBridge(Context context, EarnWebView callback)
	{
		this.context = context;
		this.callback = callback;
		platforms = new LinkedList<>();
		subscriptions = new CompositeSubscription();
	}

	private void closeWindow()
	{
		callback.showMemberPage();
	}

	private void showLoadingDialog(Object object)
	{
		loadingDialog = new StatusDialog(context, 4).setMessage(context.getString(R.string.sharing));
		loadingDialog.show();
	}

	/**
	 * Needs a positive "type" and a non-empty "link"; a missing key throws, and the exception is
	 * printed and dropped.
	 */
	private void openLink(String json)
	{
		try
		{
			JSONObject obj = new JSONObject(json);
			int type = obj.getInt("type");
			String link = obj.getString("link");
			if (type > 0 && (!TextUtils.isEmpty(link)))
			{
				callback.shareContent(type, link);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void dismissAndShare(String callbackfn, ShareModel shareModel, boolean share_circle, File picture)
	{
		loadingDialog.cancel();
		shareFile(callbackfn, picture, shareModel, share_circle);
	}

	/**
	 * A true result from shareToWechat only calls resetShareState and does not answer the page; a
	 * false one sends SHARE_ERROR to callbackfn.
	 */
	private void shareFile(String callbackfn, File picture, ShareModel shareModel, boolean share_circle)
	{
		if (ShareHelper.shareToWechat(context, picture, shareModel, share_circle))
		{
			resetShareState();
		}
		else
		{
			callback.callbackWithError(callbackfn, "", SHARE_ERROR);
		}
	}

	private void showConfirmDialog(String json, String callbackfn)
	{
		try
		{
			JSONObject obj = new JSONObject(json);
			String title = obj.getString("title");
			String message = obj.getString("content");
			String btnstring = obj.getString("btn");
			// Labels arrive as JSON array text: stripping quotes and brackets and splitting on
			// commas turns ["OK","Cancel"] into OK and Cancel, so a label containing a comma is
			// split in two.
			btnstring = btnstring.replace("\"", "").replace("[", "").replace("]", "");
			String[] btns = btnstring.split(",");
			String btnres = obj.getString("btnres");
			btnres = btnres.replace("\"", "").replace("[", "").replace("]", "");
			String[] btnsrecall = btnres.split(",");
			// Each label needs a matching result, and the first result must be non-empty;
			// otherwise nothing is shown and the page gets no answer.
			if ((btnsrecall.length != btns.length) || (TextUtils.isEmpty(btnsrecall[0]))) return;
			// JavaScript-interface calls arrive off the main thread, so the dialog is posted
			// there; keeping the subscription lets destroy cancel it.
			subscriptions.add(Observable.just((Object) null)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(o -> {
						onConfirmResult(title, message, btns, btnsrecall, callbackfn, o);
					}, error -> {
						// An explicit error handler keeps RxJava from raising
						// OnErrorNotImplementedException; the error is dropped.
						ignoreError((Throwable) error);
					}));
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@JavascriptInterface
	public void invoke(String functionname, String json, String callbackfn)
	{
		long curMills = System.currentTimeMillis();
		if (curMills - lastInvokeTime > 600)
		{
			dispatchCommand(functionname, json, callbackfn);
			lastInvokeTime = System.currentTimeMillis();
		}
	}

	private void dispatchCommand(String functionname, String json, String callbackfn)
	{
		try
		{
			// The name is first mapped to a code, then the code picks the handler; unknown names
			// leave -1, which matches no case.
			byte police = -1;
			switch (functionname)
			{
				case "zearnMessageBox":
					police = 1;
					break;
				case "zearnLocation":
					police = 10;
					break;
				case "zearnMedia":
					police = 2;
					break;
				case "zearnCopy":
					police = 3;
					break;
				case "zearnChatQQ":
					police = 4;
					break;
				case "zearnChatWeChat":
					police = 5;
					break;
				case "zearnClickMenu":
					police = 6;
					break;
				case "zreanShowMenuItems":
					police = 7;
					break;
				case "zreanHideMenuItems":
					police = 8;
					break;
				case "zearnRefreshMsg":
					police = 9;
					break;
				case "zearnBrowseWeb":
					police = 0;
					break;
				case "zearnNetworkType":
					police = 11;
					break;
				case "zearnPreviewImage":
					police = 12;
					break;
				case "zearnHttpGet":
					police = 13;
					break;
				case "zearnHttpPost":
					police = 14;
					break;
				case "zearnNewTask":
					police = 15;
					break;
				case "zearnTodayTask":
					police = 16;
					break;
			}
			switch (police)
			{
				case 1:
					showConfirmDialog(json, callbackfn);
					break;
				case 0:
					openLink(json);
					break;
				case 3:
					showTip(json);
					break;
				case 2:
					showWall(json);
					break;
				case 4:
					notifyNumber(json, callbackfn);
					break;
				case 15:
					closeWindow();
					break;
				case 16:
					reload();
					break;
				case 5:
					notifyResult(callbackfn);
					break;
				case 6:
					handleMenu(json);
					break;
				case 12:
					previewImages(json);
					break;
				case 13:
					requestUrl(json, callbackfn, true);
					break;
				case 14:
					requestUrl(json, callbackfn, false);
					break;
			}
			// Share commands are matched by substring rather than by a code; a null name throws in
			// the first switch and is caught below.
			if (functionname.contains("Share")) shareCommand(functionname, json, callbackfn);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Without the WeChat package, the user gets a toast and the page gets SHARE_ERROR. Otherwise
	 * the image is cached under pictureDir, named by the MD5 of its URL, so repeat shares of the
	 * same image skip the download.
	 */
	private void shareViaWeChat(String json, String callbackfn, boolean share_circle)
	{
		if (!SystemUtils.isPackageInstalled(context, "com.tencent.mm"))
		{
			ToastUtils.makeBottomToast(context, R.string.unwechat_content, 2000).show();
			callback.callbackWithError(callbackfn, "", SHARE_ERROR);
		}
		else
		{
			ShareModel shareModel = GsonUtils.fromJsonClass(json, ShareModel.class);
			if (FileUtils.fileExists(StoragePaths.pictureDir + CryptoUtils.md5(shareModel.getImgUrl())))
			{
				shareFile(callbackfn, new File(StoragePaths.pictureDir + CryptoUtils.md5(shareModel.getImgUrl())), shareModel,
						share_circle);
			}
			else
			{

				// This post is queued ahead of the download result, which also waits at least one
				// second, so the dialog exists by the time dismissAndShare or onShareError cancels
				// it.
				subscriptions.add(Observable.just((Object) null).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
					showLoadingDialog(o);
				}));
				Subscription subscription = RequestManager
						.getInstance()
						.download(shareModel.getImgUrl(), StoragePaths.pictureDir, CryptoUtils.md5(shareModel.getImgUrl()),
								shareModel.getImgUrl())
						.delay(1L, TimeUnit.SECONDS)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(f -> dismissAndShare(callbackfn, shareModel, share_circle, (File) f),
								throwable -> onShareError(callbackfn, (Throwable) throwable));
				subscriptions.add(subscription);
			}
		}
	}

	/**
	 * Reached on the main thread from showConfirmDialog; object is the null value emitted there
	 * and goes unused.
	 */
	final void onConfirmResult(String title, String message, String[] btns, String[] btnsrecall, String callbackfn, Object object)
	{
		callback.showConfirmDialog(title, message, btns, btnsrecall, callbackfn);
	}

	/**
	 * The throwable is not inspected; every download failure gives the page the same SHARE_ERROR.
	 */
	private void onShareError(String callbackfn, Throwable throwable)
	{
		loadingDialog.cancel();
		callback.callbackWithError(callbackfn, "", SHARE_ERROR);
	}

	private void reload()
	{
		callback.showProfilePage();
	}

	/**
	 * Both "wall" and an int "cue" are required; if "cue" is missing, the exception is caught and
	 * nothing opens, even when wall is valid.
	 */
	private void showWall(String json)
	{
		try
		{
			JSONObject obj = new JSONObject(json);
			String wall = obj.getString("wall");
			int priority = obj.getInt("cue");
			if (!TextUtils.isEmpty(wall))
			{
				callback.openOfferIfReady(wall, priority);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Unlike the WeChat path, success here both answers the page with OK and calls
	 * resetShareState; an error sends SHARE_ERROR and a cancel sends CANCEL.
	 */
	private void shareToQZone(String json, final String callbackfn)
	{
		ShareModel shareModel = GsonUtils.fromJsonClass(json, ShareModel.class);
		Platform platform = ShareHelper.shareToQZone(shareModel, new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap)
			{
				callback.callbackSimple(callbackfn, OK);
				resetShareState();
			}

			@Override
			public void onError(Platform platform, int i, Throwable throwable)
			{
				callback.callbackWithError(callbackfn, "", SHARE_ERROR);
			}

			@Override
			public void onCancel(Platform platform, int i)
			{
				callback.callbackSimple(callbackfn, CANCEL);
			}
		});
		platforms.add(platform);
	}

	private void shareCommand(String functionname, String json, String callbackfn)
	{
		// When canShare is false, the user sees a toast but the page callback is never called;
		// unknown share names also do nothing.
		if (!canShare()) ToastUtils.makeBottomToast(callback.getContext(), R.string.share_failed, 2000).show();
		else
			switch (functionname)
			{
				case "zearnShareWeChatCircle":
					shareViaWeChat(json, callbackfn, true);
					break;
				case "zearnShareWeChat":
					shareViaWeChat(json, callbackfn, false);
					break;
				case "zearnShareQZone":
					shareToQZone(json, callbackfn);
					break;
				case "zearnShareQQ":
					shareToQQ(json, callbackfn);
					break;
				case "zearnShareSinaWeibo":
					shareToSinaWeibo(json, callbackfn);
					break;
			}
	}

	/**
	 * needcallback is true for zearnHttpGet and false for zearnHttpPost; the only difference is
	 * which owner method answers callbackfn.
	 */
	private void requestUrl(String json, String callbackfn, boolean needcallback)
	{
		try
		{
			JSONObject obj = new JSONObject(json);
			String url = obj.getString("url");
			Map<String, String> params = new HashMap<>();
			// "data" is optional: any failure while reading it clears params, so a half-built map
			// is never sent. Values are stringified, so a nested object arrives as its JSON text.
			try
			{
				JSONObject subobj = obj.getJSONObject("data");
				Iterator<String> iterator = subobj.keys();
				while (iterator.hasNext())
				{
					String key = iterator.next();
					String value = subobj.get(key).toString();
					params.put(key, value);
				}
			} catch (Exception e)
			{
				params.clear();
			}
			if (TextUtils.isEmpty(callbackfn) || TextUtils.isEmpty(url)) return;
			// Removes one leading slash, e.g. /task/list becomes task/list, while //x becomes /x.
			if (url.startsWith("/")) url = url.substring(url.indexOf("/") + 1);
			if (needcallback)
				callback.postFormAndCallback(callbackfn, url, params);
			else callback.postFormWithError(callbackfn, url, params);
		} catch (Exception e)
		{
		}
	}

	private static void ignoreError(Throwable error)
	{
	}

	private void showTip(String json)
	{
		try
		{
			JSONObject obj = new JSONObject(json);
			String content = obj.getString("content");
			int priority = obj.getInt("cue");
			if (!TextUtils.isEmpty(content))
			{
				callback.clearAndNotify(content, priority);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void shareToQQ(String json, String callbackfn)
	{
		ShareModel model = GsonUtils.fromJsonClass(json, ShareModel.class);

		Platform platform = ShareHelper.shareToQQ(model, new ShareStatusListener(this, callbackfn));
		platforms.add(platform);
	}

	/**
	 * True only when more than 60,000 ms have passed since the application's last active time: a
	 * share 45,000 ms after it is refused, and one 61,000 ms after it is allowed.
	 */
	private boolean canShare()
	{
		return System.currentTimeMillis() - AppApplication.getInstance().getLastActiveTime() > 60 * 1000;
	}

	/**
	 * Called after a successful WeChat or QZone share; it calls markActive on the application,
	 * whose last active time canShare measures from.
	 */
	final void resetShareState()
	{
		AppApplication.getInstance().markActive();
	}

	private void notifyResult(String callbackfn)
	{
		callback.checkNetworkAndNotify(callbackfn);
	}

	private void shareToSinaWeibo(String json, String callbackfn)
	{
		ShareModel shareModel = GsonUtils.fromJsonClass(json, ShareModel.class);
		Platform platform = ShareHelper.shareToWeibo(shareModel, new ShareResultListener(this, callbackfn));
		platforms.add(platform);
	}

	private void cancelPlatformListeners()
	{
		for (Platform platform : platforms)
		{
			if (platform != null)
			{
				platform.setPlatformActionListener(null);
			}
		}
	}

	private void previewImages(String json)
	{
		try
		{
			JSONObject object = new JSONObject(json);
			String cImg = object.getString("current");
			String imagedetail = object.getString("urls");
			// Strips backslashes, brackets and quotes, then splits on commas, so ["a.jpg","b.jpg"]
			// gives a.jpg and b.jpg.
			imagedetail = imagedetail.replace("\\", "").replace("[", "").replace("]", "").replace("\"", "");
			String[] images = imagedetail.split(",");
			if (TextUtils.isEmpty(cImg) || images.length <= 0) return;
			callback.ignoreAction(cImg, images);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void notifyNumber(String json, String callbackfn)
	{
		try
		{
			JSONObject obj = new JSONObject(json);
			String msg = obj.getString("num");
			int priority = obj.getInt("type");
			if (!TextUtils.isEmpty(msg))
			{
				callback.showToastAndCallback(priority, msg, callbackfn);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void handleMenu(String json)
	{
		try
		{
			JSONObject obj = new JSONObject(json);
			String menu = obj.getString("menu");
			if (!TextUtils.isEmpty(menu))
			{
				// Expects menuItem:<target>: menuItem:home gives two parts and is passed on whole,
				// while menuItem: loses its empty tail in split, leaves one part and is ignored.
				String[] menuitems = menu.split(":");
				if (menuitems.length < 2 || (!menuitems[0].equals("menuItem"))) return;
				callback.navigateTab(menuitems);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Unsubscribing stops queued main-thread posts and pending downloads; the dialog is then
	 * closed and share listeners cleared. context is left null, so later commands that use it
	 * would get null.
	 */
	public void destroy()
	{
		context = null;
		SubscriptionUtils.cancelSubscription(subscriptions);
		if (loadingDialog != null)
		{
			loadingDialog.cancel();
			loadingDialog = null;
		}
		cancelPlatformListeners();
	}
}
