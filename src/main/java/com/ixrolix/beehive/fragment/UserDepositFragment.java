/*
 * Shows the user's deposit balance and starts recharge payments. initView inflates the layout,
 * keeps the activity as context, and creates the WeChat API with an empty PayReq. initData then
 * requests the user's base info, parsed by UserInfoParser, and hands the reply to a
 * UserInfoCallback. A click on the pay button posts a deposit-recharge request whose reply goes to
 * a WxPayCallback, while payOrderByAlipay sends the same request to an AlipayCallback. The public
 * fields and static accessors are open to code holding this fragment, such as those callbacks and
 * the PayResultHandler.
 */
package com.ixrolix.beehive.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseFragment;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.PayPriceParser;
import com.ixrolix.beehive.parser.UserInfoParser;
import com.ixrolix.beehive.ui.domain.UserInfo;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import unnamed.AlipayCallback;
import unnamed.PayResultHandler;
import unnamed.UserInfoCallback;
import unnamed.WxPayCallback;

public class UserDepositFragment extends BaseFragment implements View.OnClickListener{
	public IWXAPI wxApi;
	public PayReq payReq;
	public String payInfoMsg;
	public String orderIdStatus;
	
	private View rootView;
	private Context context;
	private RequestVo requestVo;
	private TextView balanceView;
	private UserInfo userInfo;
	private Button payButton;
	private DataCallBack<UserInfo> callBack;
	private SharedPreferences preferences;
	private Handler handler = new PayResultHandler(this);
	
	@Override
	public void initData(Bundle savedInstanceState) {
		// rootView and context are both set in initView, so this method needs initView to have run
		// first.
		balanceView = (TextView) rootView.findViewById(R.id.balance);
		String requestUrl = IxrolixURL.SERVER_URL+"/usermgr/viewBaseInfo.c";
		LogUtils.d(requestUrl);
		// preferences is only set here, so payOrderByAlipay needs initData to have run first.
		preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		requestVo = new RequestVo(requestUrl, context,ParamsMapsUtils.getUserInfo(context), new UserInfoParser());
		// The callBack field is null until initDataCallBack runs, so it must come before the
		// request is sent.
		initDataCallBack();
		getDataForServer(requestVo, callBack);
	}	

	@Override
	protected void initDataCallBack() {
		callBack = new UserInfoCallback(this);
	}

	@Override
	public View initView(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.fragment_deposit, null);
		payButton = (Button) rootView.findViewById(R.id.payButton);
		payButton.setOnClickListener(this);
		context = UserDepositFragment.this.getActivity();
		// Made here, once the fragment has its activity.
		wxApi = WXAPIFactory.createWXAPI(context, null);
		payReq = new PayReq();
		return rootView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Only the pay button is routed; any other id falls to default and nothing happens.
			case R.id.payButton:
				payOrder(v);
			break;
		
			default:
			break;
		}
	}
	/**
	 * Sends the fixed amount string "0.01" whatever view is passed.
	 */
	public void payOrder(View view){
		String requestUrl = IxrolixURL.SERVER_URL+"/usermgr/depositRecharge.c";
		requestVo = new RequestVo(requestUrl, context,ParamsMapsUtils.getDepositRecharge(context, "0.01"), new PayPriceParser());
		// This local shadows the callBack field, so the user-info callback kept there is left
		// unchanged.
		WxPayCallback callBack = new WxPayCallback(this);
		getDataForServer(requestVo, callBack);
	}
	/**
	 * Builds the same request and amount as payOrder and differs only in the callback it uses.
	 */
	public void payOrderByAlipay(View view){
		String mobileNo = String.valueOf(preferences.getLong("mobileNo", 0l));
		String requestUrl = IxrolixURL.SERVER_URL+"/usermgr/depositRecharge.c";
		requestVo = new RequestVo(requestUrl, context,ParamsMapsUtils.getDepositRecharge(context, "0.01"), new PayPriceParser());
		AlipayCallback callBack = new AlipayCallback(this);
		getDataForServer(requestVo, callBack);
	}

	/**
	 * Returns null until initData has looked up the view.
	 */
	public static TextView getBalanceView(UserDepositFragment fragment) {
		return fragment.balanceView;
	}

	public static Handler getHandler(UserDepositFragment fragment) {
		return fragment.handler;
	}

	public static UserInfo getUserInfo(UserDepositFragment fragment) {
		return fragment.userInfo;
	}

	public static void setUserInfo(UserDepositFragment fragment, UserInfo userInfo) {
		fragment.userInfo = userInfo;
	}
}
