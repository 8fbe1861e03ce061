package com.dalrozo.vj.f;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalrozo.vj.activity.QdiActivity;
import com.dalrozo.vj.api.ApiCallback;
import com.dalrozo.vj.api.ApiClient;
import com.dalrozo.vj.lib.toolkit.core.error.ApiError;
import com.dalrozo.vj.utils.DeviceInfo;
import com.dalrozo.vj.utils.SpfUtils;

import org.json.JSONObject;

/**
 * The module's entry for the host app: a page of share tasks, the report of a share, and the task list screen.
 */
public class ShareTaskEntry {

	private static void init(Context context) {
		DeviceInfo.init(context.getApplicationContext());
		SpfUtils.init(context);
		TaskStatusHub.ready = true;
	}

	/** A page of share tasks; the reply's rid is kept for the share reports. */
	public static void fetchTasks(Context context, String page, String size, RequestCallback callback) {
		init(context);
		new ApiClient().fetchNearby(context, page, QdiActivity.longitude, QdiActivity.latitude, "2", size,
				new HostCallback(callback));
	}

	/** Reports a share of ad to platform (1 friends, 2 timeline, 5 Weibo ...). */
	public static void reportShare(Context context, String ad, String platform, RequestCallback callback) {
		init(context);
		new ApiClient().shareAd(context, ad, SpfUtils.getRid(), platform, new HostCallback(callback));
	}

	/** Opens the task list; listener is told its status. */
	public static void openTaskList(Context context, TaskListListener listener) {
		init(context);
		TaskStatusHub.listener = listener;
		Intent intent = new Intent(context, QdiActivity.class);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	static class HostCallback extends ApiCallback<JSONObject> {
		private final RequestCallback target;

		HostCallback(RequestCallback target) {
			this.target = target;
		}

		@Override
		public void onError(ApiError error, String content) {
			target.onFail("", error.getMessage());
		}

		@Override
		public void onFail(String code, String msg) {
			target.onFail(code, msg);
		}

		@Override
		public void onSuccess(JSONObject response, boolean ok) {
			if (response.has("rid")) {
				SpfUtils.setRid(response.optString("rid"));
			}
			target.onSuccess(response);
		}
	}
}
