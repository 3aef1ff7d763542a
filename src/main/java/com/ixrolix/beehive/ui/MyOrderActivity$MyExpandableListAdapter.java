package com.ixrolix.beehive.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.ui.domain.HistoryOrder;
import com.ixrolix.beehive.utils.WLGUtils;

import unnamed.ViewHolder;

/**
 *	我的订单数据适配器
 *
 */
public class MyOrderActivity$MyExpandableListAdapter extends BaseExpandableListAdapter {
	final MyOrderActivity activity;

	public MyOrderActivity$MyExpandableListAdapter(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return MyOrderActivity.getOrders(activity).get(groupPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// The group's order also backs its single child.
		HistoryOrder bean = (HistoryOrder) getGroup(groupPosition);
		ViewHolder holder = null;
		// Recycled views keep their ViewHolder in the tag, so the view lookups run once per
		// inflated view. Child views fill only the child fields of the shared holder class.
		if (null != convertView) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = View.inflate(activity.context,
					R.layout.mylistview_child_item, null);
			holder = new ViewHolder();
			holder.startText = (TextView)convertView.findViewById(R.id.start_time);
			holder.stopText = (TextView)convertView.findViewById(R.id.stop_time);
			holder.durationText = (TextView)convertView.findViewById(R.id.tv_duration);
			holder.hoursText = (TextView)convertView.findViewById(R.id.tv_driver);
			holder.minutesText = (TextView)convertView.findViewById(R.id.tv_driver);
			holder.milesText = (TextView)convertView.findViewById(R.id.miles);
			convertView.setTag(holder);
		}
		// With no order, a recycled view keeps the texts it showed before.
		if (bean != null && MyOrderActivity.getOrders(activity).size() != 0 ) {
			long start = bean.getStartTime();
			String startTime = WLGUtils.longToString(start, "HH:mm");
			long end = bean.getStopTime();
			String stopTime = WLGUtils.longToString(end, "HH:mm");
			// Times are in milliseconds. The span is split into days, hours, minutes and seconds,
			// e.g. 90,061,000 ms shows as 1天1时1分1秒. A stop time earlier than the start gives
			// negative parts.
			long duration = end - start;
			long day = duration / (24 * 60 * 60 * 1000);
			long hour = (duration - day * (24 * 60 * 60 * 1000))
					/ (60 * 60 * 1000);
			long minute = (duration - day * (24 * 60 * 60 * 1000) - hour
					* (60 * 60 * 1000)) / (60 * 1000);
			long second = (duration - day * (24 * 60 * 60 * 1000) - hour
					* (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;
			holder.startText.setText(startTime);
			holder.stopText.setText(stopTime);
			holder.durationText.setText(day+"天"+hour+"时"+minute+"分"+second+"秒");
			holder.milesText.setText(bean.getMiles()+"公里");
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Throws IndexOutOfBoundsException if the orders list shrank without notifyDataSetChanged
		// being called.
		return MyOrderActivity.getOrders(activity).get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return MyOrderActivity.getOrders(activity).size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		HistoryOrder historyOrder = (HistoryOrder) getGroup(groupPosition);
		ViewHolder holder = null;
		if (null != convertView) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = View.inflate(activity.context,
					R.layout.mylist_view_group_item, null);
			holder = new ViewHolder();
			holder.dateText = (TextView)convertView.findViewById(R.id.group_title);
			holder.feeText = (TextView)convertView.findViewById(R.id.fee);
			convertView.setTag(holder);
		}
		// With no order, a recycled view keeps its old date and fee.
		if (historyOrder != null && MyOrderActivity.getOrders(activity).size() != 0) {
			long time = historyOrder.getStartTime();
			String dateStr = WLGUtils.longToString(time, "yyyy-MM-dd");
			holder.dateText.setText(dateStr);
			holder.feeText.setText(historyOrder.getFee()+"");
		}
		// The arrow is set on every call and not through the holder, so a recycled view never
		// keeps the arrow of another group.
		ImageView img = (ImageView) convertView
				.findViewById(R.id.group_indicator);
		img.setImageResource(R.drawable.arrow_down);
		if (!isExpanded) {
			img.setImageResource(R.drawable.arrow_right); // 收缩改为向右的箭头
		}
		return convertView;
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
