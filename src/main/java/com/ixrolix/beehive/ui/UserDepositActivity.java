/*
 * Shows the user's deposit balance and starts deposit payments. initData requests the user's base
 * info from viewBaseInfo.c, and DepositInfoCallback handles the reply. The balance view, userInfo
 * and handler are reachable through static accessors. The deposit button opens PayDepositActivity,
 * while the action sheet listener starts a WeChat or Alipay recharge request against
 * depositRecharge.c, each with its own callback. onResume stores "paydeposit" under "wxpay" each
 * time the screen resumes.
 */
package com.ixrolix.beehive.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.PayPriceParser;
import com.ixrolix.beehive.parser.UserInfoParser;
import com.ixrolix.beehive.pay.PayDepositActivity;
import com.ixrolix.beehive.ui.domain.UserInfo;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.ixrolix.beehive.view.ActionSheet;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import unnamed.UserDepositAlipayCallback;
import unnamed.DepositInfoCallback;
import unnamed.UserDepositPayHandler;
import unnamed.WeChatPayCallback;

public class UserDepositActivity extends BaseActivity implements View.OnClickListener,
		ActionSheet.ActionSheetListener {
	private Button depositButton;
	private TextView balanceView;
	public View view;
	private ActionSheet actionSheet;
	private RequestVo requestVo;
	private BaseActivity.DataCallBack<UserInfo> callBack;
	private UserInfo userInfo;
	/**
	 * Created at field initialization with this activity as the context; payReq (made in
	 * initView), payInfoMsg and view are public so classes outside the activity can reach them.
	 */
	public final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
	public PayReq payReq;
	public String payInfoMsg;
	@Override
	protected void initView() {
		setContentView(R.layout.userdeposit);
		depositButton = (Button) findViewById(R.id.userDeposit_btn);
		balanceView = (TextView) findViewById(R.id.userDeposit_Balance);
		payReq = new PayReq();
		setTheme(R.style.ActionSheetStyleIOS7);
	}
	/**
	 * Built around this activity and handed out through getHandler.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new UserDepositPayHandler(this);

	@Override
	protected void initRequestVo() {
		
	}
	@Override
	protected void initDataCallBack() {
		callBack = new DepositInfoCallback(this);
	}

	@Override
	protected void initLinstener() {
		depositButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		String url = IxrolixURL.SERVER_URL + "/usermgr/viewBaseInfo.c";
		// sp is pointed at the private "config" preferences file before the request is sent.
		sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		requestVo = new RequestVo(url, context,
				ParamsMapsUtils.getUserInfo(context),
				new UserInfoParser());
		// The callback is created just before use, so the request never goes out with a null
		// callBack.
		initDataCallBack();
		getDataForServer(requestVo, callBack);
		
	}
	@Override
	public void finish(View view) {
		finish();
	}
	

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.userDeposit_btn:
			Intent intent=new Intent();
			intent.setClass(this, PayDepositActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	
	
	
	@Override
	public void onOtherButtonClick(ActionSheet actionSheet, int index) {
		// Only the sheet held in actionSheet is handled; index 1 pays by WeChat, 2 by Alipay, and
		// any other index, such as 0, is ignored.
		if (actionSheet == this.actionSheet) {
			switch (index) {
			case 1:
				payOrderWX(view);
				break;

			case 2:
				payOrderZFB(view);
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancle) {
		
	}
	@Override
	protected void onResume() {
		// The marker is written with a synchronous commit before the superclass resumes.
		sp.edit().putString("wxpay", "paydeposit").commit();
		super.onResume();
	}
	/**
	 * Both pay methods post the same depositRecharge.c request with the same fixed value and
	 * PayPriceParser; only the callback differs (WeChatPayCallback here, UserDepositAlipayCallback
	 * below). Each call replaces requestVo.
	 */
	public void payOrderWX(View view) {
		String url = IxrolixURL.SERVER_URL + "/usermgr/depositRecharge.c";
		requestVo = new RequestVo(url, context,ParamsMapsUtils.getDepositRecharge(context, "0.01"),
					new PayPriceParser());
		WeChatPayCallback weChatPayCallback = new WeChatPayCallback(this);
		getDataForServer(requestVo, weChatPayCallback);
	}
	public void payOrderZFB(View view) {
		String url = IxrolixURL.SERVER_URL + "/usermgr/depositRecharge.c";
		requestVo = new RequestVo(url, context,ParamsMapsUtils.getDepositRecharge(context, "0.01"),
				new PayPriceParser());
		UserDepositAlipayCallback alipayCallback = new UserDepositAlipayCallback(this);
		getDataForServer(requestVo, alipayCallback);
	}
	

	/**
	 * These static accessors let classes outside the activity read its context, handler, balance
	 * view and user info, and store the parsed user info.
	 */
	public static Context getActivityContext(UserDepositActivity userDepositActivity) {
		return userDepositActivity.context;
	}

	public static void setUserInfo(UserDepositActivity userDepositActivity, UserInfo userInfo) {
		userDepositActivity.userInfo = userInfo;
	}

	public static Handler getHandler(UserDepositActivity userDepositActivity) {
		return userDepositActivity.handler;
	}

	public static TextView getBalanceView(UserDepositActivity userDepositActivity) {
		return userDepositActivity.balanceView;
	}

	public static UserInfo getUserInfo(UserDepositActivity userDepositActivity) {
		return userDepositActivity.userInfo;
	}

}
