/*
 * Built through parse from one share task object. Most string fields become "" when their key is
 * missing, but increment stays null. The channel list and taskReward are read at parse time, while
 * shortUrl, shown and the three per-channel flags are filled only through their setters.
 */
package com.dalrozo.vj.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A share task of the task list. The channels are the ids of sharetargettype: 0 all, 1 WeChat friends, 2 WeChat
 * timeline, 5 Weibo; which of them can be used is set when the share sheet opens.
 */
public class ShareContent implements Serializable {
	private String ad;
	private String title;
	private String content;
	private String imageUrl;
	private String linkUrl;
	private String url;
	private String shareReward;
	private String browseReward;
	private String shareType;
	private String shareStatus;
	private String increment;
	private String shortUrl;
	/**
	 * Initialised here, so a task without sharetargettype has an empty list, never null.
	 */
	private ArrayList<Integer> shareChannels = new ArrayList<Integer>();
	private TaskReward taskReward;
	private boolean shown;
	private boolean friendEnabled;
	private boolean wallEnabled;
	private boolean weiboEnabled;

	public static ShareContent parse(JSONObject json) {
		ShareContent share = new ShareContent();
		share.ad = json.optString("ad");
		share.title = json.optString("title");
		share.content = json.optString("content");
		share.imageUrl = json.optString("icon");
		share.linkUrl = json.optString("share_link_url");
		share.url = json.optString("imapurl");
		share.shareReward = json.optString("share_reveune");
		share.browseReward = json.optString("browser_reward");
		share.shareType = json.optString("share_type");
		share.shareStatus = json.optString("task_status");
		// The explicit null fallback tells a missing increment apart from an empty one, unlike the
		// other fields.
		share.increment = json.optString("increment", null);
		JSONArray channels = json.optJSONArray("sharetargettype");
		// The null check in the loop condition skips the loop when the array is absent. A
		// non-numeric entry becomes 0 through optInt, so it reads as channel 0.
		for (int i = 0; channels != null && i < channels.length(); i++) {
			share.shareChannels.add(channels.optInt(i));
		}
		// Parsed from the whole task object, not from a nested one.
		share.taskReward = TaskReward.parse(json);
		return share;
	}

	public String getAd() {
		return ad;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	/** The exposure address, also the task page. */
	public String getUrl() {
		return url;
	}

	public String getShareReward() {
		return shareReward;
	}

	public String getBrowseReward() {
		return browseReward;
	}

	/** "0" is a share without reward. */
	public String getShareType() {
		return shareType;
	}

	/** "0" before the first share, "1" after it. */
	public String getShareStatus() {
		return shareStatus;
	}

	public String getIncrement() {
		return increment;
	}

	public String getShortUrl() {
		return shortUrl;
	}

	/**
	 * Not in the JSON. WeiBoShareActivity joins it into its status text, so an unset value appears
	 * there as "null".
	 */
	public void setShortUrl(String shortUrl) {
		this.shortUrl = shortUrl;
	}

	public ArrayList<Integer> getShareChannels() {
		return shareChannels;
	}

	public TaskReward getTaskReward() {
		return taskReward;
	}

	public boolean isShown() {
		return shown;
	}

	public void setShown(boolean shown) {
		this.shown = shown;
	}

	/**
	 * The three channel flags start false and return only what their setters stored, independent
	 * of shareChannels.
	 */
	public boolean canShareToFriend() {
		return friendEnabled;
	}

	public boolean canShareToWall() {
		return wallEnabled;
	}

	public boolean canShareToWeibo() {
		return weiboEnabled;
	}

	public void setFriendEnabled(boolean friendEnabled) {
		this.friendEnabled = friendEnabled;
	}

	public void setWallEnabled(boolean wallEnabled) {
		this.wallEnabled = wallEnabled;
	}

	public void setWeiboEnabled(boolean weiboEnabled) {
		this.weiboEnabled = weiboEnabled;
	}
}
