package com.dalrozo.vj.c;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The download tasks the user started here, by package name, with the time they started; an installed app of such
 * a task stays in the list so the task can be finished.
 */
public class TaskCache {
	private final SharedPreferences prefs;

	private TaskCache(Context context) {
		prefs = context.getSharedPreferences("vj_task_cache", Context.MODE_PRIVATE);
	}

	public static TaskCache getInstance(Context context) {
		return new TaskCache(context);
	}

	/** The start time of the task, or null when it was not started here. */
	public Object get(String taskId) {
		return prefs.contains(taskId) ? Long.valueOf(prefs.getLong(taskId, 0L)) : null;
	}

	public void put(String taskId) {
		prefs.edit().putLong(taskId, System.currentTimeMillis()).apply();
	}
}
