/*
 * Reads and writes boolean flags in the private preferences file named by CONFIG, caching the
 * SharedPreferences from whichever Context first calls either method.
 */
package com.ixrolix.beehive.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareUtil {

	public static String CONFIG="config";
	private static SharedPreferences preferences;

	public static void saveBooleanData(Context context,String key,boolean value) {
		if(preferences==null) {
			preferences = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
		}
		SharedPreferences.Editor edit = preferences.edit();
		// commit writes synchronously on the calling thread.
		edit.putBoolean(key,value).commit();
	}

	public static boolean getBooleanData(Context context,String key,boolean value) {
		if(preferences==null) {
			preferences = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
		}
		// value is the default returned when key has never been saved.
		return preferences.getBoolean(key,value);
	}
}
