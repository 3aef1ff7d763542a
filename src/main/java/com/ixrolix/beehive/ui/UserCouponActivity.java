/*
 * Shows the user's coupons and lets them redeem a coupon code. initRequestVo sends the coupon list
 * request to viewCoupon1.c, with UserCouponsCallback handling the reply. activation posts the
 * entered code to exchangeCoupon.c with CouponActivateCallback. Static accessors and
 * loadDataFromServer let code outside the activity read or replace the request, list view, coupons
 * and check result, and send requests through the activity.
 */
package com.ixrolix.beehive.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.CheckUserMobileNoParser;
import com.ixrolix.beehive.parser.ResultParser;
import com.ixrolix.beehive.ui.domain.CheckUserMobileNo;
import com.ixrolix.beehive.ui.domain.Coupons;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

import unnamed.CouponActivateCallback;
import unnamed.UserCouponsCallback;

/**
 * 会员中心优惠券版块界面
 * 
 * 
 */
public class UserCouponActivity extends BaseActivity {
	private RequestVo requestVo;
	private ListView couponListView;
	private List<Coupons> coupons;
	private BaseActivity.DataCallBack<CheckUserMobileNo> callBack;
	private CheckUserMobileNo checkResult;
	private EditText couponCodeEdit;

	@Override
	protected void initView() {
		setContentView(R.layout.usercoupon);
		couponCodeEdit = (EditText) findViewById(R.id.usercoupon_code);
	}

	@Override
	protected void initRequestVo() {
		couponListView = (ListView) findViewById(R.id.couponListView);
		String uri = IxrolixURL.SERVER_URL
				+ "/usermgr/viewCoupon1.c";
		LogUtils.d(uri);
		requestVo = new RequestVo(uri, context,
				ParamsMapsUtils.getCoupon(context), new CheckUserMobileNoParser());

		// The callback is created here, before sending, so this request never goes out with a null
		// callBack.
		initDataCallBack();

		getDataForServer(requestVo, callBack);
	}

	@Override
	protected void initDataCallBack() {
		callBack = new UserCouponsCallback(this);
	}

	@Override
	protected void initLinstener() {

	}

	@Override
	protected void initData() {
	}

	@Override
	public void finish(View view) {
		finish();
	}

	public void activation(View view) {
		String uri = IxrolixURL.SERVER_URL + "/seed/exchangeCoupon.c";
		// The code is sent as typed, without trimming, and an empty field still sends a request.
		String code = couponCodeEdit.getText().toString();
		RequestVo rv = new RequestVo(uri, context, ParamsMapsUtils
				.sentCouponcode(context, code), new ResultParser());
		getDataForServer(rv, new CouponActivateCallback(this));
	}

	public void rule(View view) {
		Intent intent = new Intent(this, UserRuleActivity.class);
		startActivity(intent);
	}

	public static Context getActivityContext(UserCouponActivity userCouponActivity) {
		return userCouponActivity.context;
	}

	public static RequestVo getRequestVo(UserCouponActivity userCouponActivity) {
		return userCouponActivity.requestVo;
	}

	public static ListView getCouponListView(UserCouponActivity userCouponActivity) {
		return userCouponActivity.couponListView;
	}

	public static List getCoupons(UserCouponActivity userCouponActivity) {
		return userCouponActivity.coupons;
	}

	public static CheckUserMobileNo getCheckResult(UserCouponActivity userCouponActivity) {
		return userCouponActivity.checkResult;
	}

	public static BaseActivity.DataCallBack getCallBack(UserCouponActivity userCouponActivity) {
		return userCouponActivity.callBack;
	}

	public static void setCoupons(UserCouponActivity userCouponActivity, List coupons) {
		userCouponActivity.coupons = coupons;
	}

	public static void setCheckResult(UserCouponActivity userCouponActivity,
			CheckUserMobileNo checkResult) {
		userCouponActivity.checkResult = checkResult;
	}

	/**
	 * Sends any request through this activity's getDataForServer for code outside it, for example
	 * re-sending the stored requestVo with the callback from getCallBack.
	 */
	public static void loadDataFromServer(UserCouponActivity executor,
			RequestVo requestVo, BaseActivity.DataCallBack callBack) {
		executor.getDataForServer(requestVo, callBack);
	}
}
