/*
 * Keeps a SQLite table of package names, each with an accepted flag and an insert time, behind a
 * lazily created shared helper. containsPackage and addAcceptedPackage both get their connection
 * from getDatabase. containsPackage closes the database again in its finally block.
 * addAcceptedPackage first calls containsPackage, which closes the connection, and then reopens it
 * for the insert.
 */
package com.lemon.handzb.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lemon.hand.AppApplication;

/**
 * app_table的SQLite帮助类
 * */
public final class DbHelper extends SQLiteOpenHelper {

  private static DbHelper instance;

  private Context context;
  private SQLiteDatabase database;

  public DbHelper(Context context) {
    // The database file is named "handzb" and uses schema version 1. onCreate runs when the file
    // is first created, and onUpgrade runs only when this number is higher than the stored one.
    super(context, "handzb", null, 1);
    this.context = context;
  }

  public static String createTableSql() {
    StringBuffer sql = new StringBuffer();
    sql.append("CREATE TABLE IF NOT EXISTS app_table (");
    sql.append("packagename NVARCHAR(40) PRIMARY KEY, ");
    sql.append("accepted INTEGER, ");
    sql.append("time INTEGER)");
    return sql.toString();
  }

  /**
   * Builds the shared helper from the application context on first use. close() clears the
   * reference, so the next call builds a fresh helper.
   */
  public static DbHelper getInstance() {
    if (instance == null) {
      instance = new DbHelper(AppApplication.getInstance());
    }

    return instance;
  }

  /**
   * Reuses the cached connection unless it was never opened or has since been closed by
   * closeDatabase or close.
   */
  private SQLiteDatabase getDatabase() {
    if (database == null || !database.isOpen()) {
      // Opens through this helper, so it works whether or not the static instance is set.
      database = getReadableDatabase();
    }

    return database;
  }

  private void closeDatabase() {
    if (database != null) {
      if (database.isOpen()) {
        database.close();
      }
    }
  }

  public boolean containsPackage(String appPackage) {
    boolean pkgExist = false;
    Cursor cursor = null;

    try {
      cursor = getDatabase().query("app_table", null, "packagename=?", new String[] { appPackage }, null,
          null, null);
      // 应用包是表的主键
      if (cursor.getCount() >= 1) {
        pkgExist = true;
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    } finally {
      if (cursor != null) {
        cursor.close();
      }

      closeDatabase();
    }

    // False covers both an absent package and a query that threw. The exception is only printed.
    return pkgExist;
  }

  public boolean containsPackageRecord(String appPackage) {
    return containsPackage(appPackage);
  }

  /**
   * Returns true when the package is already stored, or when the insert returns a row id above
   * zero. Returns false when the insert returns a smaller id or throws.
   */
  public boolean addAcceptedPackage(String appPackage) {
    boolean insert = true;
    // 防止重复录入
    if (!containsPackage(appPackage)) {
      try {
        ContentValues values = new ContentValues();
        values.put("packagename", appPackage);
        values.put("accepted", 1);
        // Stores the insert moment in epoch milliseconds.
        values.put("time", System.currentTimeMillis());

        if (getDatabase().insert("app_table", "packagename", values) > 0) {
          return insert;
        }
      } catch (Exception ex) {
        closeDatabase();
      }

      // Reached only after an insert that failed or threw.
      insert = false;
    }

    return insert;
  }

  /* 销毁, 释放DB连接 */

  @Override public void close() {
    if (database != null) {
      if (database.isOpen()) {
        database.close();
      }
    }

    super.close();

    // Clearing the static reference lets getInstance build a new helper after close.
    if (instance != null) {
      instance = null;
    }
  }

  @Override public void onCreate(SQLiteDatabase db) {
    db.execSQL(createTableSql());
  }

  @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Runs only when the constructor's version exceeds the stored one, and drops app_table.
    db.execSQL("DROP TABLE IF EXISTS app_table");
  }
}
