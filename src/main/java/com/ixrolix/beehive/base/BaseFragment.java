/*
 * Base for fragments that build their view through initView, load data through initData, and fetch
 * server data on the shared thread pool. onCreate fills context and the "config" preferences, and
 * onCreateView stores the view returned by initView. onActivityCreated then picks up the pool and
 * the application context before it calls initData. getDataForServer wraps a request in a
 * BaseRunnble that runs on the pool, checks connectivity, calls get or post, and hands a Message
 * with the outcome to a FragmentMessageHandler built with the caller's callback.
 */
package com.ixrolix.beehive.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.base.net.ThreadPoolManager;
import com.ixrolix.beehive.utils.FCMWUtils;
import com.ixrolix.beehive.utils.NetUtil;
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

	public interface DataCallBack<T> {
		void processData(T data);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// getDataForServer needs this pool, so a subclass may call it from initData or later, but
		// not before onActivityCreated.
		threadPoolManager = MyApp.myApp.threadPoolManager;// 获取线程池

		// This replaces the activity set in onCreate, and BaseRunnble reads this context for its
		// connectivity check.
		context = MyApp.myApp.getApplicationContext();

		initData(savedInstanceState);

		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = getActivity();
		sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = initView(inflater);

		return view;
	}

	public void getDataForServer(RequestVo requestVo,
			DataCallBack<?> dataCallBack)// 相当于请求控制器
	{
		FragmentMessageHandler handler = new FragmentMessageHandler(
				BaseFragment.this, dataCallBack);
		BaseRunnble baseRunnble = new BaseRunnble(
				BaseFragment.this, handler, requestVo);

		threadPoolManager.addTask(baseRunnble);

	}

	public static class BaseRunnble implements Runnable
	{
		final BaseFragment fragment;
		private FragmentMessageHandler handler;
		private RequestVo vo;

		public BaseRunnble(BaseFragment fragment, FragmentMessageHandler handler, RequestVo requestVo)
		{
			this.fragment = fragment;
			this.handler = handler;
			this.vo = requestVo;
		}

		// what: 200 = data received, 1 = request failed, -1 = no network
		@Override
		public void run()
		{
			Message message = Message.obtain();
			try
			{
				if (NetUtil.hasConnectedNetwork(this.fragment.context))
				{

					Object object;
					// Any type other than "get" is sent as a post.
					if (vo.getType().equals("get")) {
						object = NetUtil.get(this.vo);
					}
					else
					{
						object = NetUtil.post(this.vo);

					}
					// A null result counts as a failure, and that message carries no obj.
					if (object != null)
					{
						message.obj = object;
						message.what = FCMWUtils.NET_SUCCESS;
					}
					else
					{
						message.what = FCMWUtils.NET_FAIL;
					}
				}
				else
				{
					message.what = FCMWUtils.NO_NET;
				}
			} catch (Exception e) {
				// Exceptions from either call are reported as a failure, so the handler still gets
				// one message for each run.
				message.what = FCMWUtils.NET_FAIL;
				e.printStackTrace();
			}
			this.handler.sendMessage(message);
		}
	}
}
