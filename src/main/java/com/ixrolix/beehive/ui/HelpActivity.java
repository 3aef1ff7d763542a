/*
 * Help menu. Six rows open HelpInfoActivity with a "helpinfo" extra named after the row id. The
 * "other" row asks whether to call a rescue number, and the about and guide rows open their own
 * screens. setOnClickListener(this) compiles only because BaseActivity is a View.OnClickListener,
 * and onClick is overridden here to do the routing.
 */
package com.ixrolix.beehive.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;

import unnamed.CallServiceClickListener;
import unnamed.DismissDialogClickListener;

/**
 *
 * 帮助界面,多个选项，点击不同选项跳转到不同界面
 */
public class HelpActivity extends BaseActivity {

	private LinearLayout rule;
	private LinearLayout rights;
	private LinearLayout baozhegnjin;
	private LinearLayout xieyi;
	private LinearLayout qita;
	private LinearLayout jiedu;
	private LinearLayout help;
	private LinearLayout about;
	private LinearLayout wenti;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_help);

		rule = (LinearLayout) findViewById(R.id.ll_guize);
		rights= (LinearLayout) findViewById(R.id.ll_zhidu);
		jiedu= (LinearLayout) findViewById(R.id.ll_jiedu);
		baozhegnjin= (LinearLayout) findViewById(R.id.ll_baozhengjin);
		about= (LinearLayout) findViewById(R.id.ll_about);
		wenti= (LinearLayout) findViewById(R.id.ll_wenti);
		help= (LinearLayout) findViewById(R.id.ll_help);
		xieyi= (LinearLayout) findViewById(R.id.ll_xieyi);
		qita = (LinearLayout) findViewById(R.id.ll_other);

	}

	@Override
	protected void initRequestVo() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initLinstener() {

		// All nine rows share one handler, onClick, which tells them apart by view id.
		rule.setOnClickListener(this);
		rights.setOnClickListener(this);
		jiedu.setOnClickListener(this);
		baozhegnjin.setOnClickListener(this);
		xieyi.setOnClickListener(this);
		qita.setOnClickListener(this);
		wenti.setOnClickListener(this);
		about.setOnClickListener(this);
		help.setOnClickListener(this);

	}

	@Override
	protected void initDataCallBack() {

	}

	@Override
	public void onClick(View v) {
		// Created for every click but used only by the six HelpInfoActivity cases.
		Intent intent = new Intent(this, HelpInfoActivity.class);
		switch (v.getId()) {
		case R.id.ll_wenti:
			// Each extra value must match a case label in HelpInfoActivity exactly; otherwise that
			// screen shows no title and no page.
			intent.putExtra("helpinfo", "ll_wenti");
			startActivity(intent);
			break;
		case R.id.ll_xieyi:
			intent.putExtra("helpinfo", "ll_xieyi");
			startActivity(intent);
			break;
		case R.id.ll_guize:
			intent.putExtra("helpinfo", "ll_guize");
			startActivity(intent);
			break;
		case R.id.ll_zhidu:
			intent.putExtra("helpinfo", "ll_zhidu");
			startActivity(intent);
			break;
		case R.id.ll_jiedu:
			intent.putExtra("helpinfo", "ll_jiedu");
			startActivity(intent);
			break;
		case R.id.ll_baozhengjin:
			intent.putExtra("helpinfo", "ll_baozhengjin");
			startActivity(intent);
			break;
		case R.id.ll_other:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("请问是否拨打救援电话：4000000000");
			builder.setTitle("救援电话");
			// Confirming hands off to CallServiceClickListener and cancelling to
			// DismissDialogClickListener; no call is made from this class.
			builder.setPositiveButton("确认", new CallServiceClickListener(this));
			builder.setNegativeButton("取消", new DismissDialogClickListener(this));
			builder.create().show();
			break;
		case R.id.ll_about:
			startActivity(new Intent(this, AboutUsActivity.class));
			break;
		case R.id.ll_help:
			startActivity(new Intent(this, UseGuideActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	public void finish(View view) {
		this.finish();
	}
}
