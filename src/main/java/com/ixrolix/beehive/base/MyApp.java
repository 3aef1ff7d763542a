/*
 * Application class that publishes itself through the static myApp, opens the shared "config"
 * preferences and editor, and gets the ThreadPoolManager instance. It keeps a list of registered
 * activities so exit can finish them all before ending the process.
 */
package com.ixrolix.beehive.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Process;

import com.ixrolix.beehive.base.net.ThreadPoolManager;

import java.util.LinkedList;

public class MyApp extends Application {
	public Context context;
	public SharedPreferences sp;
	public SharedPreferences.Editor edit;
	public static MyApp myApp;
	LinkedList<Activity> activities = new LinkedList<Activity>();
	public ThreadPoolManager threadPoolManager;
	public Object obj;


	

	public void addActivity(Activity activity) {
		// The newest activities go first, so exit finishes them from newest to oldest.
		activities.addFirst(activity);
	}
	

	
	public void exit() {
		for(Activity activity : activities){
			activity.finish();
		}
		threadPoolManager.stopAllTask();
		// Up to API level 10 the process ends through System.exit, and later levels kill the
		// process by its own pid.
		if (Build.VERSION.SDK_INT <= 10) {
			System.exit(0);
		} else {
			Process.killProcess(Process.myPid());
		}
	}

	public LinkedList<Activity> getmActivitys() {
		return activities;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		MyApp.myApp = this;
		this.context = getApplicationContext();
		this.sp = this.context.getSharedPreferences("config", Context.MODE_PRIVATE);
		this.edit = this.sp.edit();

		threadPoolManager = ThreadPoolManager.getInstance();

	}
	
	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}
	
	
}
