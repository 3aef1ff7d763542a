package com.ixrolix.beehive.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.base.net.ThreadPoolManager;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import unnamed.FragmentMessageHandler;

public abstract class BaseFragment extends Fragment {
	public SharedPreferences sp;
	public Context context;
	public View view;
	public SlidingMenu slidingMenu;
	private ThreadPoolManager threadPoolManager;

	public abstract View initView(LayoutInflater inflater);

	public abstract void initData(Bundle savedInstanceState);

	protected void initDataCallBack() {
	}

	/**
	 * Implemented by callers of getDataForServer to receive the response object.
	 */
	public interface DataCallBack<T> {
		void processData(T data);
	}

	/**
	 * Sets the pool and replaces the activity context from onCreate with the application context,
	 * then runs initData before super. So initData sees both fields set.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		threadPoolManager = MyApp.myApp.threadPoolManager;// 获取线程池

		context = MyApp.myApp.getApplicationContext();

		initData(savedInstanceState);

		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = getActivity();
		// The same "config" file in private mode is used by MyApp and CustomAnimation, so all
		// three share one store.
		sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = initView(inflater);

		return view;
	}

	/**
	 * threadPoolManager is null until onActivityCreated, so calling this earlier throws
	 * NullPointerException.
	 */
	public void getDataForServer(RequestVo requestVo,
			DataCallBack<?> dataCallBack)// 相当于请求控制器
	{
		FragmentMessageHandler handler = new FragmentMessageHandler(
				BaseFragment.this, dataCallBack);
		BaseFragment$BaseRunnble baseRunnble = new BaseFragment$BaseRunnble(
				BaseFragment.this, handler, requestVo);

		threadPoolManager.addTask(baseRunnble);

	}

}
