/*
 * parse fills the fields from one page reply. pageExtra is always set, but each list is assigned
 * only when its array is present, so calling parse again on the same object keeps the earlier list
 * where the new reply lacks the array.
 */
package com.dalrozo.vj.model;

import com.dalrozo.vj.d.TaskConfig;
import com.dalrozo.vj.d.TaskItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of the task list: download tasks ("ads"), share tasks ("data") and the paging options
 * ("option"). A missing array gives null.
 */
public class PageResult {
	private TaskConfig pageExtra;
	private ArrayList<TaskItem> primaryItems;
	private ArrayList<ShareContent> secondaryItems;

	public void parse(JSONObject json) {
		pageExtra = TaskConfig.parse(json.optJSONObject("option"));
		JSONArray downloads = json.optJSONArray("ads");
		if (downloads != null) {
			primaryItems = new ArrayList<TaskItem>();
			for (int i = 0; i < downloads.length(); i++) {
				// optJSONObject gives null for an element that is not an object, and
				// TaskItem.parse throws on a null.
				primaryItems.add(TaskItem.parse(downloads.optJSONObject(i)));
			}
		}
		JSONArray shares = json.optJSONArray("data");
		if (shares != null) {
			secondaryItems = new ArrayList<ShareContent>();
			for (int i = 0; i < shares.length(); i++) {
				secondaryItems.add(ShareContent.parse(shares.optJSONObject(i)));
			}
		}
	}

	public TaskConfig getPageExtra() {
		return pageExtra;
	}

	public ArrayList<TaskItem> getPrimaryItems() {
		return primaryItems;
	}

	public ArrayList<ShareContent> getSecondaryItems() {
		return secondaryItems;
	}
}
