/*
 * Sliding-menu activity base that applies a caller-supplied canvas transformer to the behind view,
 * offers a progress dialog, and fetches server data on the shared thread pool. The constructor
 * passes the title to SlidingMenuBaseActivity and keeps the transformer until onCreate sets it on
 * the menu. getDataForServer queues a BaseRunnble that checks connectivity, calls get or post on
 * NetUtil, and sends the outcome as a Message to an AnimationMessageHandler holding the caller's
 * callback. The dialog helpers reuse the single dialog created in onCreate.
 */
package com.ixrolix.beehive.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.base.net.ThreadPoolManager;
import com.ixrolix.beehive.fragment.MenuFragment;
import com.ixrolix.beehive.utils.FCMWUtils;
import com.ixrolix.beehive.utils.NetUtil;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import unnamed.AnimationMessageHandler;

public abstract class CustomAnimation extends SlidingMenuBaseActivity {
	public SlidingMenu slidingMenu;
	private ProgressDialog progressDialog;
	private SlidingMenu.CanvasTransformer canvasTransformer ;
	protected Context context;
	protected ThreadPoolManager threadPoolManager;
	public SharedPreferences sp;

	public CustomAnimation(int titleResId,
			SlidingMenu.CanvasTransformer transformer) {
		super(titleResId);
		this.canvasTransformer  = transformer;
		
	}

	public void closeProgressDialog() {
		// Only a dialog that is currently shown is dismissed, so calling this when nothing is
		// visible does nothing.
		if ((this.progressDialog != null) && (this.progressDialog.isShowing()))
			this.progressDialog.dismiss();
	}

	public void getDataForServer(RequestVo requestVo,
			BaseActivity.DataCallBack<?> dataCallBack)
	{

		AnimationMessageHandler animationMessageHandler = new AnimationMessageHandler(CustomAnimation.this, dataCallBack);

		BaseRunnble baseRunnble = new BaseRunnble(CustomAnimation.this, animationMessageHandler, requestVo);

		// threadPoolManager is assigned in onCreate, so requests must start after onCreate.
		this.threadPoolManager.addTask(baseRunnble);

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// super.onCreate sets the title, the behind view and the first MenuFragment before this
		// layout and menu set-up run.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame);
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.menu_frame, new MenuFragment()
						).commit();
		context = this.getApplicationContext();
		SlidingMenu menu = getSlidingMenu();
		setSlidingActionBarEnabled(true);
		menu.setBehindScrollScale(0.0F);
		// The transformer stored by the constructor is applied once, here.
		menu.setBehindCanvasTransformer(canvasTransformer);
		this.threadPoolManager = MyApp.myApp.threadPoolManager;
		this.sp = getSharedPreferences("config", MODE_PRIVATE);
		this.slidingMenu = getSlidingMenu();
		this.progressDialog = new ProgressDialog(this);
	}

	public void setProgressDialogText(String message) {
		if ((!isFinishing()) && (this.progressDialog == null))
			this.progressDialog = new ProgressDialog(this);
		// Unlike showProgressDialog, a dialog that is already visible still gets the new text, so
		// repeated calls update the shown message.
		if (!this.progressDialog.isShowing()) {
			this.progressDialog.setMessage(message);
			// Touches outside the dialog do not dismiss it, and closeProgressDialog does.
			this.progressDialog.setCanceledOnTouchOutside(false);
			this.progressDialog.show();
		} else {
			this.progressDialog.setMessage(message);
		}
	}

	public void showProgressDialog(String message) {
		if ((!isFinishing()) && (this.progressDialog == null))
			this.progressDialog = new ProgressDialog(this);
		// If the dialog is already showing, the new message is ignored and the old text stays.
		if (!this.progressDialog.isShowing()) {
			this.progressDialog.setMessage(message);
			this.progressDialog.setCanceledOnTouchOutside(false);
			this.progressDialog.show();
		}
	}

	public static class BaseRunnble implements Runnable
	{
		final CustomAnimation activity;
		private AnimationMessageHandler handler;
		private RequestVo vo;

		public BaseRunnble(CustomAnimation activity, AnimationMessageHandler handler, RequestVo requestVo)
		{
			this.activity = activity;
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
				if (NetUtil.hasConnectedNetwork(this.activity.getApplicationContext()))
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
				// Exceptions from the network calls become a failure message and do not end the
				// task without a reply.
				message.what = FCMWUtils.NET_FAIL;
				e.printStackTrace();
			}
			// Exactly one message is sent for every run, whichever branch was taken.
			this.handler.sendMessage(message);
		}
	}
}
