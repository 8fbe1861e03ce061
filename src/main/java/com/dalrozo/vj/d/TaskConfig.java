/*
 * Reads one paging flag from a page's "option" object; a null option gives 0, the same as a
 * missing key.
 */
package com.dalrozo.vj.d;

import org.json.JSONObject;

/**
 * The paging options of a task list page.
 */
public class TaskConfig {
	private int downloadAdNextPage;

	public static TaskConfig parse(JSONObject option) {
		TaskConfig config = new TaskConfig();
		if (option != null) {
			config.downloadAdNextPage = option.optInt("isdownloadadnextpage");
		}
		return config;
	}

	public int getDownloadAdNextPage() {
		return downloadAdNextPage;
	}
}
