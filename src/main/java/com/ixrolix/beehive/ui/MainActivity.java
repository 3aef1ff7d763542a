package com.ixrolix.beehive.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.view.XExpendableListView;
import com.ixrolix.beehive.view.XExpendableListView$IXListViewListener;

import java.util.ArrayList;

import unnamed.NotifyAdapterTask;
import unnamed.RebuildAdapterTask;

/**
 * 	主页面
 *
 */
public class MainActivity extends Activity implements XExpendableListView$IXListViewListener {
	
	/**
	 * Pull-to-refresh list; its adapter reads items live.
	 */
	private XExpendableListView listView;
	private MainActivity$MyExpandableListAdapter adapter;
	private ArrayList<String> items = new ArrayList<String>();
	private Handler handler;
	private int counter = 0;
	private boolean loading;
	/**
	 * Static, so the value outlives any one instance of this activity; only the static accessors
	 * below read or write it.
	 */
	private static int refreshCount = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_main);
		adapter = new MainActivity$MyExpandableListAdapter(this);
		listView = (XExpendableListView) findViewById(R.id.lv_main);

		// Filled before the adapter is attached, so the first layout already has 20 groups.
		addItems();
		listView.setGroupIndicator(null);// 去掉默认带的箭头
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// Created on the main thread, so the delayed tasks posted from the listener callbacks run
		// there.
		handler = new Handler();

	}
	
	
	
	private void addItems() {
		// Appends 20 entries per call and counter keeps counting across calls, e.g. the second
		// call adds "refresh cnt 21" to "refresh cnt 40".
		for (int i = 0; i != 20; ++i) {
			items.add("refresh cnt " + (++counter));
		}
	}

	@Override
	public void onLoadMore() {
		// Pulls are ignored while a 2-second task is pending; finishLoading clears the flag again.
		if (!loading) {
			loading = true;
			handler.postDelayed(new NotifyAdapterTask(this), 2000);
		}
	}

	@Override
	public void onRefresh() {
		if (!loading) {
			loading = true;
			handler.postDelayed(new RebuildAdapterTask(this), 2000);
		}
	}
	
	/**
	 * Must run after either task, or every later pull or load-more is dropped and the header and
	 * footer keep spinning.
	 */
	private void finishLoading() {
		loading = false;
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}
	
	
	/**
	 * Static accessors let the delayed tasks in another package reach this activity's private
	 * state.
	 */
	public static XExpendableListView getListView(MainActivity activity) {
		return activity.listView;
	}
	
	public static MainActivity$MyExpandableListAdapter getAdapter(MainActivity activity) {
		return activity.adapter;
	}
	
	public static void addItems(MainActivity activity) {
		activity.addItems();
	}
	
	public static void finishLoading(MainActivity activity) {
		activity.finishLoading();
	}

	public static int getRefreshCount() {
		return refreshCount;
	}

	public static void setRefreshCount(int refreshCount) {
		MainActivity.refreshCount = refreshCount;
	}
	
	public static ArrayList getItems(MainActivity activity) {
		return activity.items;
	}

	public static void setCounter(MainActivity activity, int c) {
		activity.counter = c;
	}

	public static void setAdapter(MainActivity activity, MainActivity$MyExpandableListAdapter a) {
		activity.adapter = a;
	}
	
}
