/*
 * Shows three recommended-route options and turns a tap on one into an activity result. onClick
 * builds a fresh Intent aimed at BatonActivity plus a Bundle whose "what" key is 0, 1 or 2 for the
 * tapped option, then asks the server for routes through RecommendedRouteCallback. backIntent
 * later adds the chosen Route to that same Bundle and returns it with result code 30. intent and
 * bundle are the state the two methods share, so backIntent works only after a click.
 */
package com.ixrolix.beehive.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.RouteParser;
import com.ixrolix.beehive.ui.domain.Route;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ParamsMapsUtils;

import unnamed.RecommendedRouteCallback;

/**
 * 推荐路线
 *
 */
public class RecommendedRouteActivity extends BaseActivity {
	/**
	 * 推荐路线1
	 */
	private LinearLayout optionOneLayout;
	/**
	 * 推荐路线2
	 */
	private LinearLayout optionTwoLayout;
	/**
	 * 推荐路线3
	 */
	private LinearLayout optionThreeLayout;

	private Intent intent;

	private Bundle bundle;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_recommended_route);
		optionOneLayout = (LinearLayout) findViewById(R.id.layout_option_one);
		optionThreeLayout = (LinearLayout) findViewById(R.id.layout_option_three);
		optionTwoLayout = (LinearLayout) findViewById(R.id.layout_option_two);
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
	protected void initLinstener() {
		optionOneLayout.setOnClickListener(this);
		optionThreeLayout.setOnClickListener(this);
		optionTwoLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each tap makes a new Intent and Bundle, replacing those from any earlier tap, so only
		// the latest option reaches backIntent.
		intent = new Intent(this, BatonActivity.class);
		bundle = new Bundle();
		switch (v.getId()) {
		case R.id.layout_option_one:
			bundle.putInt("what", 0);
			break;
		case R.id.layout_option_two:
			bundle.putInt("what", 1);
			break;
		case R.id.layout_option_three:
			bundle.putInt("what", 2);
			break;
		// A view that matches none of the three ids leaves "what" unset but still triggers the
		// route request.
		default:
			break;
		}
		loadRecommendedRoutes();
	}

	@Override
	public void finish(View v) {
		this.finish();
	}

	/** 加载推荐路线 */
	private void loadRecommendedRoutes() {
		String url = IxrolixURL.SERVER_URL + "/rent/getInterestPOI.c";
		getDataForServer(new RequestVo(url, context,
				ParamsMapsUtils.getRoute(context), new RouteParser()),
				new RecommendedRouteCallback(this));
	}

	/**
	 * The result carries "what" and "route" under code 30; intent and bundle are null until
	 * onClick has run.
	 */
	public void backIntent(Route route) {
		bundle.putSerializable("route", route);
		intent.putExtras(bundle);
		setResult(30, intent);
		finish();
	}

}
