package com.dalrozo.vj.helper;

import android.app.Activity;

/**
 * Keeps the task list screen the module was opened with.
 */
public class ActivityHelper {
	private Activity activity;

	public void init(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}
}
