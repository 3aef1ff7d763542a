/*
 * Splash screen that fades its layout in, marks the launch in preferences and, on every resume,
 * decides what to do next. With a saved mobile number it reloads the user's avatar and asks the
 * server for the order status; without one it starts a SplashThread. The static getters and
 * setters expose the context, preferences, order intent, Bluetooth flag, auth code and start time
 * to helper objects built with this activity.
 */
package com.ixrolix.beehive.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.CarsStateParser;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ImageUtil;
import com.ixrolix.beehive.utils.ParamsMapsUtils;

import unnamed.HeadImageSaveCallback;
import unnamed.OrderStatusCallback;
import unnamed.SplashThread;
import unnamed.StartMessageHandler;

/**
 * 开始页面
 *
 */
public class StartActivity extends BaseActivity {

	/** 订单状态 */
	public int orderState;
	/** 费用 */
	public double fee;
	/** 车辆id */
	public String carId;
	/** 手机号 */
	private long mobileNo;
	/** 是否蓝牙 */
	private int ifBlueTooth;
	/** 授权码 */
	private String authCode;
	/** 开始加载时间 */
	private long startTime;
	/** 跳转意图 */
	private Intent orderIntent;

	public Handler handler = new StartMessageHandler(this);

	@Override
	protected void initView() {
		setContentView(R.layout.activity_start);
		// Fades from 10% to full opacity over 1000 ms.
		AlphaAnimation aa = new AlphaAnimation(0.1f, 1.0f);
		aa.setDuration(1000);
		RelativeLayout layout = (RelativeLayout) this.findViewById(R.id.baseLayout);
		layout.setAnimation(aa);
		layout.startAnimation(aa);
	}

	/**
	 * Both writes happen on each creation: the flag marks the launch path, and putString with null
	 * removes the orderId key.
	 */
	@Override
	protected void initData() {
		// 表明是否从启动页作出跳转
		sp.edit().putBoolean("isFromStart", true).commit();
		// 清空orderId
		sp.edit().putString("orderId", null).commit();
	}

	/**
	 * 已保存手机号时加载头像并检查订单状态，否则启动启动页线程
	 */
	public void checkHead() {
		// 0 is the default when no number is stored and counts as no signed-in user.
		mobileNo = sp.getLong("mobileNo", 0L);
		if (mobileNo != 0L) {
			//获取头像的回调
			HeadImageSaveCallback headImageCallback = new HeadImageSaveCallback(
					this);
			//不使用缓存加载头像
			ImageUtil.loadNoCacheImage(
					context,
					new StringBuilder(String.valueOf(IxrolixURL.SERVER_URL))
							.append("/userImage/getIma.c?")
							.append("mobileNo=").append(mobileNo).toString(),
					headImageCallback);
			// The status check starts right after the avatar request is issued; neither waits for
			// the other.
			checkOrderStatus();
		}else {
			// Only the no-number path starts the splash thread.
			SplashThread delay = new SplashThread(this);
			delay.start();
		}
	}
	
	/**
	 * 检查订单状态
	 */
	public void checkOrderStatus() {
		String url = IxrolixURL.SERVER_URL
				+ "/rent/checkOrderStatus.c";
		RequestVo requestVo = new RequestVo(url, getApplicationContext(),
				ParamsMapsUtils.getBookCarsState(context),
				new CarsStateParser());
		// No progress dialog appears over the splash during this check.
		requestVo.setShowDialog(false);
		Intent intent = new Intent();
		// The callback gets this activity and a fresh, empty Intent; orderIntent is set separately
		// through setOrderIntent.
		DataCallBack dataCallBack = new OrderStatusCallback(this, intent);
		getDataForServer(requestVo, dataCallBack);
	}
	
	public static Context getActivityContext(StartActivity activity) {
		return activity.context;
	}
	
	public static SharedPreferences getPrefs(StartActivity activity) {
		return activity.sp;
	}

	@Override
	protected void initDataCallBack() {
	}

	@Override
	protected void initRequestVo() {
	}

	@Override
	protected void initLinstener() {
	}

	@Override
	protected void onResume() {
		// Runs on every resume, not only the first, so returning to this screen repeats the avatar
		// load and status check or starts another SplashThread.
		checkHead();
		super.onResume();
	}
	
	public static Intent getOrderIntent(final StartActivity activity) {
		return activity.orderIntent;
	}

	public static void setOrderIntent(final StartActivity activity, final Intent intent) {
		activity.orderIntent = intent;
	}

	public static int getIfBlueTooth(StartActivity activity) {
		return activity.ifBlueTooth;
	}

	public static void setIfBlueTooth(StartActivity activity, int ifBlueTooth) {
		activity.ifBlueTooth = ifBlueTooth;
	}
	
	public static String getAuthCode(StartActivity activity) {
		return activity.authCode;
	}
	
	public static long getStartTime(StartActivity activity) {
		return activity.startTime;
	}

	public static void setStartTime(StartActivity activity, long startTime) {
		activity.startTime = startTime;
	}
	
	public static void setAuthCode(StartActivity activity, String authCode) {
		activity.authCode = authCode;
	}
	
}
