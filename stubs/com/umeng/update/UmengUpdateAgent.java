package com.umeng.update;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * Stand-in for Umeng's UmengUpdateAgent (not served): there is no update service to ask, so a
 * check finds no newer version. With "only on Wi-Fi" set, no check is made off Wi-Fi.
 */
public class UmengUpdateAgent {
	private static boolean updateOnlyWifi = true;

	public static void update(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (updateOnlyWifi && (info == null || info.getType() != ConnectivityManager.TYPE_WIFI)) {
			Log.i("UmengUpdateAgent", "not on Wi-Fi: no update check");
			return;
		}
		Log.i("UmengUpdateAgent", "no newer version");
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		updateOnlyWifi = onlyWifi;
	}
}
