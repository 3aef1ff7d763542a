/*
 * Base class for the app's screens. onCreate sets up the shared context, the "config" preferences,
 * the thread pool and a progress dialog, then calls the five init hooks in a fixed order.
 * getDataForServer shows the dialog when the request asks for it, then queues a BaseRunnble on the
 * pool. The runnable does the network call off the main thread and hands one Message to an
 * ActivityMessageHandler built with the caller's callback.
 */
package com.ixrolix.beehive.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.base.net.ThreadPoolManager;
import com.ixrolix.beehive.utils.FCMWUtils;
import com.ixrolix.beehive.utils.NetUtil;

import unnamed.ActivityMessageHandler;

/**
 * 所有普通界面的基类：先 initView，再初始化回调、请求、监听和数据；getDataForServer 在线程池里请求服务器，
 * 结果由 ActivityMessageHandler 交回主线程。
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
	public Context context;
	public SharedPreferences sp;
	protected ThreadPoolManager threadPoolManager;
	private ProgressDialog progressDialog;

	/** 请求结果回调 */
	public interface DataCallBack<T> {
		void processData(T data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		sp = getSharedPreferences("config", MODE_PRIVATE);
		threadPoolManager = ThreadPoolManager.getInstance();
		progressDialog = new ProgressDialog(this);
		// initView runs first so subclasses can look up their views before the later hooks attach
		// listeners to them or start requests that use them.
		initView();
		initDataCallBack();
		initRequestVo();
		initLinstener();
		initData();
	}

	protected abstract void initView();

	protected abstract void initData();

	protected abstract void initLinstener();

	protected abstract void initDataCallBack();

	protected abstract void initRequestVo();

	@Override
	public void onClick(View v) {
	}

	/** 布局里的「返回」 */
	public void finish(View v) {
		finish();
	}

	public void click(View v) {
	}

	public void getDataForServer(RequestVo requestVo, DataCallBack<?> dataCallBack) {
		if (requestVo.isShowDialog()) {
			showProgressDialog("正在加载...");
		}
		// A new handler is made for each request, so each reply reaches the callback passed with
		// that request.
		threadPoolManager.addTask(new BaseRunnble(new ActivityMessageHandler(this, dataCallBack), requestVo));
	}

	public void closeProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}

	public void showProgressDialog(String message) {
		// The dialog is skipped while the activity is finishing, so it is never attached to a
		// closing window. It is also skipped while already showing, so overlapping requests keep
		// the first message and never show it twice.
		if (!isFinishing() && !progressDialog.isShowing()) {
			progressDialog.setMessage(message);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
		}
	}

	// what: 200 = data received, 1 = request failed, -1 = no network
	private class BaseRunnble implements Runnable {
		private ActivityMessageHandler handler;
		private RequestVo vo;

		BaseRunnble(ActivityMessageHandler handler, RequestVo vo) {
			this.handler = handler;
			this.vo = vo;
		}

		@Override
		public void run() {
			// Message.obtain gives a cleared message, so obj stays null in the no-network and
			// exception cases.
			Message message = Message.obtain();
			try {
				if (NetUtil.hasConnectedNetwork(getApplicationContext())) {
					Object object = "get".equals(vo.getType()) ? NetUtil.get(vo) : NetUtil.post(vo);
					message.what = object != null ? FCMWUtils.NET_SUCCESS : FCMWUtils.NET_FAIL;
					message.obj = object;
				} else {
					message.what = FCMWUtils.NO_NET;
				}
			} catch (Exception e) {
				message.what = FCMWUtils.NET_FAIL;
				e.printStackTrace();
			}
			// Sent after the try/catch whether the request succeeded, returned null or threw an
			// Exception, so each request yields one message.
			handler.sendMessage(message);
		}
	}
}
