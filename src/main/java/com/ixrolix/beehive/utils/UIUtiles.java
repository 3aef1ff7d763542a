/*
 * Shows a long toast from any thread, deciding by thread name whether to show it directly or post
 * it through runOnUiThread.
 */
package com.ixrolix.beehive.utils;

import android.app.Activity;
import android.widget.Toast;

import unnamed.ToastRunnable;

public class UIUtiles {

	/**
	 * 在任意线程中显示Toast，非主线程时切换到UI线程
	 * 
	 * @param activity
	 *            上下文对象
	 * @param info
	 *            吐司显示的内容
	 */
	public static void showToast(Activity activity, String info) {
		// The check is by name only, so any thread named main counts as the UI thread.
		if ("main".equals(Thread.currentThread().getName())) {
			Toast.makeText(activity, info, Toast.LENGTH_LONG).show();
		} else {
			activity.runOnUiThread(new ToastRunnable(activity, info));
		}
	}
}
