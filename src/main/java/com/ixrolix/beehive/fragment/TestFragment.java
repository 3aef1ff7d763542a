/*
 * Shows a list of history orders in a TListView that can be pulled at both ends. initView inflates
 * the layout and passes item clicks to a helper built with this fragment, then fills the list
 * through setupAdapter. initDataCallBack builds the orders callback, and initData requests orders
 * starting at orderId. The static accessors expose the handler, page, order data, views and
 * adapters to any code holding a fragment reference, so that code works on this fragment's state
 * rather than on copies.
 */
package com.ixrolix.beehive.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseFragment;
import com.ixrolix.beehive.ui.domain.HistoryOrder;
import com.ixrolix.beehive.ui.domain.HistoryOrders;

import java.util.ArrayList;
import java.util.List;

import unnamed.HistoryOrderAdapter;
import unnamed.HistoryOrderItemClickListener;
import unnamed.HistoryOrdersCallback;
import unnamed.TListViewLoadListener;
import unnamed.TestFragmentHandler;

public class TestFragment extends BaseFragment{
	private LinearLayout layout;
	private TListView listView;
	private HistoryOrder historyOrder;
	/**
	 * Backing list handed to the ArrayAdapter in setupAdapter, so changes to it appear once that
	 * adapter is notified.
	 */
	private List<HistoryOrder> orders = new ArrayList<HistoryOrder>();
	private ArrayAdapter<HistoryOrder> adapter;
	/**
	 * Stays null until setAdapter supplies one; from then on getListAdapter returns it.
	 */
	private HistoryOrderAdapter orderAdapter;
	private HistoryOrders historyOrders;
	private List<HistoryOrder> pendingOrders = new ArrayList<HistoryOrder>();
	private DataCallBack<HistoryOrders> callBack;
	/**
	 * Starts at 0 and is only read or changed through getPage and setPage.
	 */
	private int page = 0;
	private Handler handler = new TestFragmentHandler(TestFragment.this);
	long orderId = 0l;
	/**
	 * Needs listView to be set already, which initView does before calling it.
	 */
	private void setupAdapter() {
		//适配器
		for(int i = 1;i<17;i++){
		   // The loop runs sixteen times (i = 1 to 16), so if pendingOrders holds 2 orders, orders
		   // gains 32 entries; an empty pendingOrders adds nothing.
		   orders.addAll(pendingOrders);
		}
		listView.setOnTListViewListener(new TListViewLoadListener(TestFragment.this));
		
		adapter = new ArrayAdapter<HistoryOrder>(context, R.layout.history_item_layout, orders);
		// The list starts on this ArrayAdapter; a later setAdapter changes what getListAdapter
		// returns but does not reattach the list view.
		listView.setAdapter(adapter);
	}

	@Override
	public View initView(LayoutInflater inflater) {
		view = View.inflate(context, R.layout.fragment_orer_history_layout, null);
		listView = (TListView) view.findViewById(R.id.orer_history_listview);
		listView.setTListViewMode(TListView.PULL_MODE.BOTH_PULL);
		listView.setOnItemClickListener( new HistoryOrderItemClickListener(TestFragment.this));
		layout = (LinearLayout) view.findViewById(R.id.attention_layout);
		setupAdapter();
		return view;
	}
	@Override
	protected void initDataCallBack() {
		callBack = new HistoryOrdersCallback(TestFragment.this);
	}
	@Override
	public void initData(Bundle savedInstanceState) {
		// orderId is still 0 here unless something has changed it before initData runs.
		getOrders(orderId);
	}
	public void getOrders(long orderId){
	}

	public static Handler getHandler(TestFragment fragment) {
		return fragment.handler;
	}

	public static HistoryOrder getHistoryOrder(TestFragment fragment) {
		return fragment.historyOrder;
	}

	public static void setHistoryOrder(TestFragment fragment, HistoryOrder historyOrder) {
		fragment.historyOrder = historyOrder;
	}

	public static HistoryOrders getHistoryOrders(TestFragment fragment) {
		return fragment.historyOrders;
	}

	public static void setHistoryOrders(TestFragment fragment, HistoryOrders historyOrders) {
		fragment.historyOrders = historyOrders;
	}

	public static List<HistoryOrder> getPendingOrders(TestFragment fragment) {
		return fragment.pendingOrders;
	}

	public static void setPendingOrders(TestFragment fragment, List<HistoryOrder> orders) {
		fragment.pendingOrders = orders;
	}

	public static int getPage(TestFragment fragment) {
		return fragment.page;
	}

	public static void setPage(TestFragment fragment, int page) {
		fragment.page = page;
	}

	public static LinearLayout getLayout(TestFragment fragment) {
		return fragment.layout;
	}

	public static TListView getListView(TestFragment fragment) {
		return fragment.listView;
	}

	/** 订单列表的适配器（HistoryOrdersCallback 设置的那个） */
	public static HistoryOrderAdapter getAdapter(TestFragment fragment) {
		return fragment.orderAdapter;
	}

	public static void setAdapter(TestFragment fragment, HistoryOrderAdapter adapter) {
		fragment.orderAdapter = adapter;
	}

	/** 列表上当前的适配器 */
	public static BaseAdapter getListAdapter(TestFragment fragment) {
		// Falls back to the ArrayAdapter from setupAdapter while no HistoryOrderAdapter is set;
		// before initView both are null, so the result is null.
		return fragment.orderAdapter != null ? fragment.orderAdapter : fragment.adapter;
	}
}
