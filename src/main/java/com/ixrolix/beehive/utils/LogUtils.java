/*
 * Logs debug messages under the single "beehive" tag and shows short toasts.
 */
package com.ixrolix.beehive.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class LogUtils {
	private static final String TAG = "beehive";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void toast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
