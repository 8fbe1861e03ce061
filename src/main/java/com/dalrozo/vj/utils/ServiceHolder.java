/*
 * Creates one AesCipher lazily from the first context given and returns that same instance on
 * later calls.
 */
package com.dalrozo.vj.utils;

import android.content.Context;

import com.dalrozo.vj.http.client.core.AesCipher;

public class ServiceHolder {
	private static AesCipher instance;
	public static AesCipher getInstance(Context context) {
		if (instance == null) {
			instance = new AesCipher(context) ;
		}
		return instance;
	}
}
