package com.ixrolix.beehive.ui;

import android.os.Handler;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.HistoryOrdersParser;
import com.ixrolix.beehive.ui.domain.HistoryOrder;
import com.ixrolix.beehive.ui.domain.HistoryOrders;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.ixrolix.beehive.view.XExpendableListView;
import com.ixrolix.beehive.view.XExpendableListView$IXListViewListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.MyOrderHistoryCallback;
import unnamed.ReloadOrdersTask;
import unnamed.RefreshOrdersTask;

public class MyOrderActivity  extends BaseActivity implements XExpendableListView$IXListViewListener {

	private RequestVo request;
	private BaseActivity.DataCallBack<HistoryOrders> callback;
	private XExpendableListView listView;
	private MyOrderActivity$MyExpandableListAdapter adapter;
	// 历史订单集合
	private List<HistoryOrder> orders = new ArrayList<HistoryOrder>();
	/**
	 * Starts at 0 and is sent with every history request; it changes only through setLastId.
	 */
	private long lastId = 0;
	// 处理延迟
	private Handler handler;
	// 正在加载数据
	private boolean loading;
	
	@Override
	protected void initView() {
		setContentView(R.layout.activity_main);
		listView = (XExpendableListView) findViewById(R.id.lv_main);
	}

	@Override
	protected void initLinstener() {
	}

	@Override
	protected void initData() {
		adapter = new MyOrderActivity$MyExpandableListAdapter(this);
		// Issued before the list is wired up; the reply goes to MyOrderHistoryCallback, not to
		// this method.
		loadOrders();
		listView.setGroupIndicator(null);// 去掉默认带的箭头
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// Created on the main thread, so the delayed tasks run there.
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
		request = new RequestVo(url, context, ParamsMapsUtils.getHistoryOrders(context, lastId), new HistoryOrdersParser());
		// No dialog is shown, because the pull-to-refresh and load-more tasks also call this
		// through loadOrders(MyOrderActivity).
		request.setShowDialog(false);
		callback = new MyOrderHistoryCallback(this);
		getDataForServer(request, callback);
	}

	@Override
	public void onLoadMore() {
		// Pulls are ignored while a 2-second task is pending; finishLoading clears the flag.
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
	 * Must run once each task is done, or later pulls stay blocked and the header and footer keep
	 * spinning.
	 */
	private void finishLoading() {
		loading = false;
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	/**
	 * Static accessors let the callbacks and tasks in another package reach this activity's
	 * private state.
	 */
	public static void setAdapter(MyOrderActivity activity, MyOrderActivity$MyExpandableListAdapter a) {
		activity.adapter = a;
	}

	public static void setLastId(MyOrderActivity activity, long l) {
		activity.lastId = l;
	}
	
	public static void loadOrders(MyOrderActivity activity) {
		activity.loadOrders();
	}
	
	public static MyOrderActivity$MyExpandableListAdapter getAdapter(MyOrderActivity activity) {
		return activity.adapter;
	}
	
	public static List getOrders(MyOrderActivity activity) {
		return activity.orders;
	}
	
	public static void finishLoading(MyOrderActivity activity) {
		activity.finishLoading();
	}
	
	public static XExpendableListView getListView(MyOrderActivity activity) {
		return activity.listView;
	}
	
}
