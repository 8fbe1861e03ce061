/*
 * Writes a task's state into the download_task table of DownloadDbHelper's database; each
 * getInstance wraps the shared helper, so all instances use one database.
 */
package com.dalrozo.vj.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The state of each download task by package name: queued, or failed.
 */
public class DownloadTaskDb {
	public static final int QUEUED = 0;
	public static final int FAILED = 1;

	private final DownloadDbHelper helper;

	private DownloadTaskDb(DownloadDbHelper helper) {
		this.helper = helper;
	}

	public static DownloadTaskDb getInstance(Context context) {
		return new DownloadTaskDb(DownloadDbHelper.getInstance(context));
	}

	public void addTask(String packageName) {
		setState(packageName, QUEUED);
	}

	public void markFailed(String packageName) {
		setState(packageName, FAILED);
	}

	private void setState(String packageName, int state) {
		ContentValues values = new ContentValues();
		values.put("package_name", packageName);
		values.put("state", state);
		// Replacing on conflict keeps one row per package: markFailed overwrites QUEUED, and a
		// later addTask sets it back to QUEUED.
		helper.getWritableDatabase().insertWithOnConflict("download_task", null, values,
				SQLiteDatabase.CONFLICT_REPLACE);
	}
}
