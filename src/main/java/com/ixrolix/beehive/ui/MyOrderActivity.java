/*
 * Shows the user's past orders in an expandable list: each order is a group with its date and fee,
 * and a single child with start and stop time, duration and distance. initData creates the
 * adapter, starts loadOrders and wires up the list. loadOrders sends lastId to listHistoryOrder
 * with its own dialog turned off and hands the reply to MyOrderHistoryCallback. onRefresh and
 * onLoadMore post their tasks after 2000 ms, and the loading flag allows only one pending task
 * until finishLoading clears it. Static accessors expose the order list, the adapter, lastId,
 * loadOrders and the list view to code outside the class.
 */
package com.ixrolix.beehive.ui;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.HistoryOrdersParser;
import com.ixrolix.beehive.ui.domain.HistoryOrder;
import com.ixrolix.beehive.ui.domain.HistoryOrders;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.ixrolix.beehive.utils.WLGUtils;
import com.ixrolix.beehive.view.XExpendableListView;
import com.ixrolix.beehive.view.XExpendableListView$IXListViewListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.MyOrderHistoryCallback;
import unnamed.ReloadOrdersTask;
import unnamed.RefreshOrdersTask;
import unnamed.ViewHolder;

public class MyOrderActivity  extends BaseActivity implements XExpendableListView$IXListViewListener {

	private RequestVo request;
	/**
	 * Recreated on every loadOrders call, together with request.
	 */
	private BaseActivity.DataCallBack<HistoryOrders> callback;
	private XExpendableListView listView;
	private MyExpandableListAdapter adapter;
	// 历史订单集合
	private List<HistoryOrder> orders = new ArrayList<HistoryOrder>();
	/**
	 * Paging value sent with each history request; starts at 0 and changes only through setLastId.
	 */
	private long lastId = 0;
	// 处理延迟
	private Handler handler;
	// 正在加载数据
	private boolean loading;
	
	@Override
	protected void initView() {
		// Reuses the activity_main layout, so the list has the same lv_main id as in MainActivity.
		setContentView(R.layout.activity_main);
		listView = (XExpendableListView) findViewById(R.id.lv_main);
	}

	@Override
	protected void initLinstener() {
	}

	@Override
	protected void initData() {
		// The adapter reads orders through getOrders on every call, so it shows whatever the list
		// holds at layout time.
		adapter = new MyExpandableListAdapter(this);
		// Issued before the list is wired up; the reply goes to MyOrderHistoryCallback, not to
		// this method.
		loadOrders();
		listView.setGroupIndicator(null);// 去掉默认带的箭头
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// Created on the thread running initData, so posted tasks run on that thread's looper.
		handler = new Handler();
	}

	@Override
	protected void initRequestVo() {
		
	}

	@Override
	protected void initDataCallBack() {
		
	}

	private void loadOrders() {
		String url = IxrolixURL.SERVER_URL + "/ordermgr/listHistoryOrder.c";
		// lastId is read at call time, so a setLastId before loadOrders changes which page is
		// requested.
		request = new RequestVo(url, context, ParamsMapsUtils.getHistoryOrders(context, lastId), new HistoryOrdersParser());
		// Requests from this screen run without the request's dialog.
		request.setShowDialog(false);
		callback = new MyOrderHistoryCallback(this);
		getDataForServer(request, callback);
	}

	@Override
	public void onLoadMore() {
		// Ignored while a task is pending, so repeated pulls post nothing extra.
		if (!loading) {
			loading = true;
			handler.postDelayed(new RefreshOrdersTask(this), 2000);
		}
	}

	@Override
	public void onRefresh() {
		if (!loading) {
			loading = true;
			handler.postDelayed(new ReloadOrdersTask(this), 2000);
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

	public static void setAdapter(MyOrderActivity activity, MyExpandableListAdapter a) {
		activity.adapter = a;
	}

	public static void setLastId(MyOrderActivity activity, long l) {
		activity.lastId = l;
	}
	
	public static void loadOrders(MyOrderActivity activity) {
		activity.loadOrders();
	}
	
	public static MyExpandableListAdapter getAdapter(MyOrderActivity activity) {
		return activity.adapter;
	}
	
	/**
	 * Returns the live, raw-typed list that the adapter reads, not a copy.
	 */
	public static List getOrders(MyOrderActivity activity) {
		return activity.orders;
	}
	
	public static void finishLoading(MyOrderActivity activity) {
		activity.finishLoading();
	}
	
	public static XExpendableListView getListView(MyOrderActivity activity) {
		return activity.listView;
	}
	
	/**
	 *	我的订单数据适配器
	 *
	 */
	public static class MyExpandableListAdapter extends BaseExpandableListAdapter {
		final MyOrderActivity activity;

		public MyExpandableListAdapter(MyOrderActivity activity) {
			this.activity = activity;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			// The single child maps to the whole order of its group; childPosition is ignored.
			return MyOrderActivity.getOrders(activity).get(groupPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			HistoryOrder bean = (HistoryOrder) getGroup(groupPosition);
			ViewHolder holder = null;
			// A reused view already carries the holder that was tagged on it when it was first
			// inflated.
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
			// Without an order, the recycled view keeps the text it last showed.
			if (bean != null && MyOrderActivity.getOrders(activity).size() != 0 ) {
				long start = bean.getStartTime();
				String startTime = WLGUtils.longToString(start, "HH:mm");
				long end = bean.getStopTime();
				String stopTime = WLGUtils.longToString(end, "HH:mm");
				// The arithmetic treats the times as milliseconds: 90,061,000 gives 1 day, 1 hour,
				// 1 minute and 1 second, shown as "1天1时1分1秒".
				long duration = end - start;
				// Each later unit subtracts the larger units already taken, so every field holds
				// only its remainder.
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
				// Distance shown with a kilometre suffix.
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
			return MyOrderActivity.getOrders(activity).get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			// One group per order; an empty list shows nothing.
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
			// Same guard as the child view: without an order, the old date and fee stay on a
			// recycled view.
			if (historyOrder != null && MyOrderActivity.getOrders(activity).size() != 0) {
				long time = historyOrder.getStartTime();
				String dateStr = WLGUtils.longToString(time, "yyyy-MM-dd");
				holder.dateText.setText(dateStr);
				// Fee turned into text by string concatenation, with no unit added.
				holder.feeText.setText(historyOrder.getFee()+"");
			}
			// Looked up on every call because the holder does not keep the indicator.
			ImageView img = (ImageView) convertView
					.findViewById(R.id.group_indicator);
			// Down is used for an expanded group and is replaced below when the group is
			// collapsed.
			img.setImageResource(R.drawable.arrow_down);
			if (!isExpanded) {
				img.setImageResource(R.drawable.arrow_right); // 收缩改为向右的箭头
			}
			return convertView;
		}
	
		@Override
		public boolean hasStableIds() {
			// IDs are the positions, so they follow the position in the list, not the order
			// itself.
			return true;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}
}
