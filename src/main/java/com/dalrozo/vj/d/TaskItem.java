/*
 * Built only through parse, which copies string fields from one task object; optString turns each
 * missing key into "" instead of null. Several fields take keys with other names, such as taskId
 * from "packagename" and callbackUrl from "pbkey". shown is not read from the JSON and changes
 * only through setShown.
 */
package com.dalrozo.vj.d;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A download task of the task list: an app to install and try.
 */
public class TaskItem implements Serializable {
	private String ad;
	private String type;
	private String state;
	private String taskId;
	private String flag;
	private String url;
	private String title;
	private String icon;
	private String reward;
	private String intro;
	private String downloadUrl;
	private String callbackUrl;
	private String reportUrl;
	/**
	 * Not part of the JSON; false after parse until setShown changes it.
	 */
	private boolean shown;

	/**
	 * json must not be null, since a null object throws NullPointerException at the first
	 * optString.
	 */
	public static TaskItem parse(JSONObject json) {
		TaskItem item = new TaskItem();
		item.ad = json.optString("adid");
		item.type = json.optString("type");
		item.state = json.optString("state");
		item.taskId = json.optString("packagename");
		item.flag = json.optString("flag");
		item.url = json.optString("imapurl");
		item.title = json.optString("name");
		item.icon = json.optString("icon");
		item.reward = json.optString("reward");
		item.intro = json.optString("desc");
		item.downloadUrl = json.optString("url");
		item.callbackUrl = json.optString("pbkey");
		item.reportUrl = json.optString("report_url");
		return item;
	}

	public String getAd() {
		return ad;
	}

	public String getType() {
		return type;
	}

	public String getState() {
		return state;
	}

	/** The package name of the app. */
	public String getTaskId() {
		return taskId;
	}

	public String getFlag() {
		return flag;
	}

	/** The exposure address. */
	public String getUrl() {
		return url;
	}

	public String getTitle() {
		return title;
	}

	public String getIcon() {
		return icon;
	}

	public String getReward() {
		return reward;
	}

	public String getIntro() {
		return intro;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	/** The key the completion report sends (pbkey). */
	public String getCallbackUrl() {
		return callbackUrl;
	}

	/** Where opening the app is reported. */
	public String getReportUrl() {
		return reportUrl;
	}

	public boolean isShown() {
		return shown;
	}

	public void setShown(boolean shown) {
		this.shown = shown;
	}
}
