package com.dalrozo.vj.model;

import android.content.Context;
import android.os.Message;
import android.widget.Toast;

/**
 * Tells the user about a download that could not start.
 */
public class ResultReporter {
	public static void report(Context context, Message message, boolean show) {
		if (show) {
			Toast.makeText(context, message.getData().getString("error"), Toast.LENGTH_SHORT).show();
		}
	}
}
