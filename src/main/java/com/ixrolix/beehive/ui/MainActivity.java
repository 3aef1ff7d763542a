/*
 * Shows an expandable list of placeholder strings that supports pull-to-refresh and load-more.
 * onCreate fills items with 20 numbered entries and wires the list to MyExpandableListAdapter,
 * which reads items live through getItems. onRefresh and onLoadMore each post a task to the
 * handler after 2000 ms. The loading flag lets only one such task be pending until finishLoading
 * clears it. Static accessors expose the private fields and methods to code outside the class.
 */
package com.ixrolix.beehive.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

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
	
	private XExpendableListView listView;
	private MyExpandableListAdapter adapter;
	/**
	 * Group titles; the adapter reads this same list on every call, so changes appear after
	 * notifyDataSetChanged.
	 */
	private ArrayList<String> items = new ArrayList<String>();
	private Handler handler;
	/**
	 * Pre-incremented in addItems, so the first batch is numbered 1 to 20.
	 */
	private int counter = 0;
	/**
	 * Set by onRefresh or onLoadMore, cleared only in finishLoading.
	 */
	private boolean loading;
	/**
	 * Static, so shared by every instance; this class only reads and writes it through the two
	 * static accessors.
	 */
	private static int refreshCount = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_main);
		adapter = new MyExpandableListAdapter(this);
		listView = (XExpendableListView) findViewById(R.id.lv_main);

		// Filled before setAdapter, so the first layout already has 20 groups.
		addItems();
		// getGroupView draws its own group_indicator image instead.
		listView.setGroupIndicator(null);// 去掉默认带的箭头
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// Created on the thread running onCreate, so posted tasks run on that thread's looper.
		handler = new Handler();

	}
	
	
	
	private void addItems() {
		// Exactly 20 entries per call; with counter at 20 this adds "refresh cnt 21" to "refresh
		// cnt 40".
		for (int i = 0; i != 20; ++i) {
			items.add("refresh cnt " + (++counter));
		}
	}

	@Override
	public void onLoadMore() {
		if (!loading) {
			loading = true;
			// Ignored when a task is already pending, so rapid pulls post only one task.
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
	 * Stops both the refresh and the load-more indicator, whichever one started.
	 */
	private void finishLoading() {
		loading = false;
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}
	
	
	public static XExpendableListView getListView(MainActivity activity) {
		return activity.listView;
	}
	
	public static MyExpandableListAdapter getAdapter(MainActivity activity) {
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
	
	/**
	 * Returns the live list, raw-typed, so callers can change what the adapter shows.
	 */
	public static ArrayList getItems(MainActivity activity) {
		return activity.items;
	}

	public static void setCounter(MainActivity activity, int c) {
		activity.counter = c;
	}

	public static void setAdapter(MainActivity activity, MyExpandableListAdapter a) {
		activity.adapter = a;
	}
	
	/**
	 * 	主页面数据适配器
	 *
	 */
	public static class MyExpandableListAdapter extends BaseExpandableListAdapter {
		final MainActivity activity;

		public MyExpandableListAdapter(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			// Every group's single child maps to the group's own string; childPosition is ignored.
			return MainActivity.getItems(activity).get(groupPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			// Inflates a fresh view on every call without reusing convertView, and fills in no
			// data.
			return View.inflate(activity.getApplicationContext(),
					R.layout.mylistview_child_item, null);
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// One child per group.
			return 1;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return MainActivity.getItems(activity).get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return MainActivity.getItems(activity).size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			// Inflates a new view on every call rather than reusing convertView.
			View v = View.inflate(activity.getApplicationContext(),
					R.layout.mylist_view_group_item, null);
			((TextView) v.findViewById(R.id.group_title)).setText(getGroup(
					groupPosition).toString());
			ImageView img = (ImageView) v.findViewById(R.id.group_indicator);
			// Net effect: an expanded group shows arrow_right and a collapsed one shows
			// arrow_down.
			img.setImageResource(R.drawable.arrow_right);
			if (!isExpanded) {
				img.setImageResource(R.drawable.arrow_down);
			}
			return v;
		}

		@Override
		public boolean hasStableIds() {
			// IDs are the positions themselves, from getGroupId and getChildId.
			return true;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}
}
