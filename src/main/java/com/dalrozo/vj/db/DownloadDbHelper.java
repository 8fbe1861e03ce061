/*
 * Keeps three tables in one SQLite file at version 1: thread_info keyed by URL and range number,
 * download_data keyed by package name, and download_task keyed by package name. saveThreadInfos
 * writes range rows in bulk, updateThreadInfo advances them and deleteThreadInfos drops them,
 * while isDownloadFinished counts them to decide completion. Writes through insertWithOnConflict
 * replace a row with the same key instead of failing.
 */
package com.dalrozo.vj.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalrozo.vj.download.DownloadData;
import com.dalrozo.vj.download.ThreadInfo;

import java.util.ArrayList;

/**
 * The download store: the progress of each range of a download (by URL), the queued downloads (by package name)
 * and the state of each download task (DownloadTaskDb).
 */
public class DownloadDbHelper extends SQLiteOpenHelper {
	private static DownloadDbHelper instance;
	private final Context appContext;

	private DownloadDbHelper(Context appContext) {
		super(appContext, "vj_download.db", null, 1);
		this.appContext = appContext;
	}

	/** One store per application. */
	public static synchronized DownloadDbHelper getInstance(Context context) {
		Context appContext = context.getApplicationContext();
		// The cached helper is replaced when another application context arrives, so every caller
		// shares the one tied to the current application.
		if (instance == null || instance.appContext != appContext) {
			instance = new DownloadDbHelper(appContext);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The composite key allows one row per range of a URL, so saving the same range again
		// overwrites it.
		db.execSQL("CREATE TABLE thread_info (url TEXT NOT NULL, thread_id INTEGER NOT NULL, complete_size INTEGER,"
				+ " down_flag INTEGER, PRIMARY KEY (url, thread_id))");
		db.execSQL("CREATE TABLE download_data (package_name TEXT PRIMARY KEY, app_name TEXT, title TEXT, url TEXT,"
				+ " callback_url TEXT)");
		db.execSQL("CREATE TABLE download_task (package_name TEXT PRIMARY KEY, state INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public ArrayList<ThreadInfo> getThreadInfos(String url) {
		ArrayList<ThreadInfo> infos = new ArrayList<ThreadInfo>();
		Cursor cursor = getReadableDatabase().query("thread_info",
				new String[] {"thread_id", "complete_size", "down_flag"}, "url = ?", new String[] {url}, null, null,
				"thread_id");
		try {
			while (cursor.moveToNext()) {
				ThreadInfo info = new ThreadInfo();
				info.setUrl(url);
				info.setThreadId(cursor.getInt(0));
				info.setCompleteSize(cursor.getInt(1));
				info.setDownFlag(cursor.getInt(2));
				infos.add(info);
			}
		} finally {
			// Closing in finally releases the cursor even if building a ThreadInfo throws.
			cursor.close();
		}
		return infos;
	}

	public void deleteThreadInfos(String url) {
		getWritableDatabase().delete("thread_info", "url = ?", new String[] {url});
	}

	public void saveThreadInfos(ArrayList<ThreadInfo> infos) {
		SQLiteDatabase db = getWritableDatabase();
		for (ThreadInfo info : infos) {
			ContentValues values = new ContentValues();
			values.put("url", info.getUrl());
			values.put("thread_id", info.getThreadId());
			values.put("complete_size", info.getCompleteSize());
			values.put("down_flag", info.getDownFlag());
			// Each row is written on its own without a surrounding transaction, so an exception
			// part way leaves the earlier rows saved.
			db.insertWithOnConflict("thread_info", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
	}

	public void updateThreadInfo(String url, int threadId, int completeSize, int downFlag) {
		ContentValues values = new ContentValues();
		values.put("complete_size", completeSize);
		values.put("down_flag", downFlag);
		// Changes only an existing row; a range never saved by saveThreadInfos is not created
		// here.
		getWritableDatabase().update("thread_info", values, "url = ? AND thread_id = ?",
				new String[] {url, String.valueOf(threadId)});
	}

	/** Whether every range of url is complete. */
	public boolean isDownloadFinished(String url) {
		SQLiteDatabase db = getReadableDatabase();
		// Both counts are needed, because a url with no rows is not finished. For example, three
		// ranges flagged 1, 1, 0 give 3 rows but 1 with flag 0, so the result is false; any flag
		// other than 0 counts as done.
		return DatabaseUtils.queryNumEntries(db, "thread_info", "url = ?", new String[] {url}) > 0
				&& DatabaseUtils.queryNumEntries(db, "thread_info", "url = ? AND down_flag = 0",
						new String[] {url}) == 0;
	}

	public void saveDownloadData(DownloadData data) {
		ContentValues values = new ContentValues();
		values.put("package_name", data.getPackageName());
		values.put("app_name", data.getAppName());
		values.put("title", data.getTitle());
		values.put("url", data.getUrl());
		values.put("callback_url", data.getCallbackUrl());
		// A second save for the same package replaces its earlier row.
		getWritableDatabase().insertWithOnConflict("download_data", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/** The queued download of packageName, or null. */
	public DownloadData getDownloadData(String packageName) {
		Cursor cursor = getReadableDatabase().query("download_data",
				new String[] {"app_name", "title", "url", "callback_url"}, "package_name = ?",
				new String[] {packageName}, null, null, null);
		try {
			// No row for packageName gives null.
			if (!cursor.moveToFirst()) {
				return null;
			}
			DownloadData data = new DownloadData();
			data.setPackageName(packageName);
			data.setAppName(cursor.getString(0));
			data.setTitle(cursor.getString(1));
			data.setUrl(cursor.getString(2));
			data.setCallbackUrl(cursor.getString(3));
			return data;
		} finally {
			cursor.close();
		}
	}

	/** Removes the queued downloads of the app with this display name. */
	public void deleteDownloadData(String appName) {
		// Matches on app_name, not on the package-name key, so every row with that display name is
		// removed, whatever its package.
		getWritableDatabase().delete("download_data", "app_name = ?", new String[] {appName});
	}
}
