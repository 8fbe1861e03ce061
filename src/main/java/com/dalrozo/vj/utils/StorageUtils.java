package com.dalrozo.vj.utils;

import android.os.Environment;

public class StorageUtils {
	/** Whether external storage is mounted and writable. */
	public static boolean hasSdCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
