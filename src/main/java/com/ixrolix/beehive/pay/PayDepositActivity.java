/*
 * Lets the user pay a deposit through WeChat Pay or Alipay, chosen with two check boxes. initView
 * wires the views and the check-box listeners. The pay button leads to submitPayment, which picks
 * one of two request methods. Each method sends the same deposit-recharge request and hands the
 * server reply to a callback object built with this activity. Outside helper classes read the
 * private check boxes, context and handler through the static getters, so those fields are shared
 * with them.
 */
package com.ixrolix.beehive.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.PayPriceParser;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import unnamed.PayDepositHandler;
import unnamed.PayDepositAlipayCheckListener;
import unnamed.PayDepositWxCheckListener;
import unnamed.WxPayDataCallback;
import unnamed.PayDepositAlipayCallback;

public class PayDepositActivity extends BaseActivity implements View.OnClickListener {

	private Button payButton;
	private RequestVo requestVo;

	private CheckBox alipayCheckBox;
	private CheckBox wxCheckBox;


	private TextView amountText;

    public PayReq req;
    public final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
    public View view;
	public String payInfoMsg;
	
	/**
	 * The handler keeps a reference to this activity, and helper classes reach it through
	 * getHandler.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new PayDepositHandler(this);
	
	@Override
	protected void initView() {
		setContentView(R.layout.activity_pay_deposit);
		payButton = (Button) findViewById(R.id.paydeposit_bt_pay);
		amountText = (TextView) findViewById(R.id.paydeposit_tv_amount);
		alipayCheckBox = (CheckBox) findViewById(R.id.paydeposit_cb_alipay);
		wxCheckBox = (CheckBox) findViewById(R.id.paydeposit_cb_wxpay);
		req = new PayReq();
		setTheme(R.style.Dialog_Fullscreen);
		// Alipay is checked by default. This is set before the listeners are attached, so the
		// initial check does not reach them.
		alipayCheckBox.setChecked(true);
		alipayCheckBox.setOnCheckedChangeListener(new PayDepositAlipayCheckListener(this));
		wxCheckBox.setOnCheckedChangeListener(new PayDepositWxCheckListener(this));
	}

	@Override
	protected void initLinstener() {
		payButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected void initDataCallBack() {
		
	}

	@Override
	protected void initRequestVo() {
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
//		支付
		case R.id.paydeposit_bt_pay:
			submitPayment();
			break;
		default:
			break;
		}
	}

	@Override
	public void finish(View view) {
		super.finish();
	}
	
	
	/**
	 * 提交支付
	 */
	private void submitPayment() {
		// WeChat is tested first, so if both boxes are checked WeChat wins. With neither box
		// checked, no request is sent and only the toast is shown.
		if (wxCheckBox.isChecked()) {
			payOrderWX(view);
		} else if (alipayCheckBox.isChecked()) {
			payOrderZFB(view);
		} else {
			Toast.makeText(context, "\u8bf7\u9009\u62e9\u5fae\u4fe1\u652f\u4ed8\u6216\u652f\u4ed8\u5b9d", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * 标记微信支付由押金页面发起
	 */
	@Override
	protected void onResume() {
		// commit writes the flag synchronously, so it is stored before the superclass resume runs.
		sp.edit().putString("wxpay", "paydeposit").commit();
		super.onResume();
	}
	/**
	 * @param view
	 * 微信支付
	 */
	public void payOrderWX(View view) {
		// Uses the same URL, parameter map, literal value and parser as payOrderZFB; only the
		// callback differs. A change to the request must be made in both methods.
		String url = IxrolixURL.SERVER_URL + "/usermgr/depositRecharge.c";
		requestVo = new RequestVo(url, context,
				ParamsMapsUtils.getDepositRecharge(context, "0.01"), new PayPriceParser());
		WxPayDataCallback wxPayDataCallback = new WxPayDataCallback(this);
		this.getDataForServer(requestVo, wxPayDataCallback);
	}
	/**
	 * @param view
	 * 支付宝支付
	 */
	public void payOrderZFB(View view) {
		// Mirrors payOrderWX except for the callback class that receives the reply.
		String url = IxrolixURL.SERVER_URL + "/usermgr/depositRecharge.c";
		requestVo = new RequestVo(url, context,
				ParamsMapsUtils.getDepositRecharge(context, "0.01"), new PayPriceParser());
		PayDepositAlipayCallback alipayPayDataCallback = new PayDepositAlipayCallback(this);
		this.getDataForServer(requestVo, alipayPayDataCallback);
	}

	/**
	 * These static accessors exist for classes that get this activity in their constructors, since
	 * the fields they return are private.
	 */
	public static Context getContext(PayDepositActivity payDepositActivity) {
		return payDepositActivity.context;
	}

	public static CheckBox getAlipayCheckBox(PayDepositActivity payDepositActivity) {
		return payDepositActivity.alipayCheckBox;
	}

	public static CheckBox getWxCheckBox(PayDepositActivity payDepositActivity) {
		return payDepositActivity.wxCheckBox;
	}

	public static Handler getHandler(PayDepositActivity payDepositActivity) {
		return payDepositActivity.handler;
	}

}
