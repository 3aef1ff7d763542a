package com.ixrolix.beehive.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrolix.beehive.R;

/**
 * 	主页面数据适配器
 *
 */
public class MainActivity$MyExpandableListAdapter extends BaseExpandableListAdapter {
	/**
	 * Every call reads the activity's item list directly, so list changes show only after
	 * notifyDataSetChanged.
	 */
	final MainActivity activity;

	public MainActivity$MyExpandableListAdapter(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return MainActivity.getItems(activity).get(groupPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// A new view is inflated on every call; convertView is not reused.
		return View.inflate(activity.getApplicationContext(),
				R.layout.mylistview_child_item, null);
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every group has exactly one child, so childPosition is always 0.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Throws IndexOutOfBoundsException if the item list shrank without notifyDataSetChanged
		// being called.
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
		View v = View.inflate(activity.getApplicationContext(),
				R.layout.mylist_view_group_item, null);
		((TextView) v.findViewById(R.id.group_title)).setText(getGroup(
				groupPosition).toString());
		ImageView img = (ImageView) v.findViewById(R.id.group_indicator);
		// Collapsed groups end up with arrow_down and expanded ones with arrow_right.
		img.setImageResource(R.drawable.arrow_right);
		if (!isExpanded) {
			img.setImageResource(R.drawable.arrow_down);
		}
		return v;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
