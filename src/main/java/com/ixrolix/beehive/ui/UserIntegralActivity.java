/*
 * Shows the user's points. initRequestVo builds the request and calls initDataCallBack itself, so
 * integralCallBack exists before getDataForServer runs. IntegrationCallback receives the reply and
 * uses the static setters and getters to store the data and reach the title and list views.
 */
package com.ixrolix.beehive.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.GetUserIntegrationParser;
import com.ixrolix.beehive.ui.domain.GetUserIntegration;
import com.ixrolix.beehive.ui.domain.Integration;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ParamsMapsUtils;

import java.util.List;

import unnamed.IntegrationCallback;

public class UserIntegralActivity extends BaseActivity {

	private RequestVo integralRequest;
	private DataCallBack<GetUserIntegration> integralCallBack;
	private List<Integration> integrations;
	private GetUserIntegration userIntegration;
	private TextView titleText;
	private ListView integralList;

	/**
	 * Uses a raw List so outside callers can pass and read the list without generic types.
	 */
	public static List getIntegrations(
			UserIntegralActivity userIntegralActivity) {
		return userIntegralActivity.integrations;
	}

	public static void setUserIntegration(
			UserIntegralActivity userIntegralActivity,
			GetUserIntegration integration) {
		userIntegralActivity.userIntegration = integration;
	}

	public static void setIntegrations(
			UserIntegralActivity userIntegralActivity, List integrations) {
		userIntegralActivity.integrations = integrations;
	}

	public static Context getActivityContext(
			UserIntegralActivity userIntegralActivity) {
		return userIntegralActivity.context;
	}

	public static ListView getIntegralList(
			UserIntegralActivity userIntegralActivity) {
		return userIntegralActivity.integralList;
	}

	public static TextView getTitleText(
			UserIntegralActivity userIntegralActivity) {
		return userIntegralActivity.titleText;
	}
	
	@Override
	public void finish(View view) {
		finish();
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initDataCallBack() {
		integralCallBack = new IntegrationCallback(this);
	}

	@Override
	protected void initLinstener() {

	}

	@Override
	protected void initRequestVo() {
		String urlString = IxrolixURL.SERVER_URL + "/usermgr/viewJifen.c";// 获取用户积分
		integralRequest = new RequestVo(urlString, context,
				ParamsMapsUtils.getIntegral(context),
				new GetUserIntegrationParser());
		// Creates the callback here, so the value passed next is not null.
		initDataCallBack();
		getDataForServer(integralRequest, integralCallBack);
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_user_integration);
		titleText = (TextView) findViewById(R.id.user_integration_title);
		integralList = (ListView) findViewById(R.id.user_integration_list);
	}

	// 积分规则
	public void rule(View view) {
		// Opens the points-rules screen without closing this one.
		startActivity(new Intent(this, UserIntegralRuleActivity.class));
	}
}
