/*
 * Fault report form with five checkboxes. Changing either of the last two sets the other to the
 * opposite state. The first three get click listeners from external classes, which reach the boxes
 * through the static getters. submit shows a success dialog and closes the screen; no request is
 * made in this code.
 */
package com.ixrolix.beehive.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;

import unnamed.FaultOptionOneClickListener;
import unnamed.FaultOptionThreeClickListener;
import unnamed.FaultOptionTwoClickListener;

/**
 * 故障申请界面
 */
public class FaultReportingActivity extends BaseActivity implements
		CompoundButton.OnCheckedChangeListener {
	private CheckBox carDoorClose;
	private CheckBox doorLocked;
	private CheckBox wifiFailed;
	private CheckBox otherOne;
	private CheckBox otherTwo;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_fault_reporting);
		carDoorClose = (CheckBox) findViewById(R.id.cb_1);
		doorLocked = (CheckBox) findViewById(R.id.cb_2);
		wifiFailed = (CheckBox) findViewById(R.id.cb_3);
		otherOne = (CheckBox) findViewById(R.id.cb_4);
		otherTwo = (CheckBox) findViewById(R.id.cb_5);
		
	}

	@Override
	protected void initRequestVo() {
		
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected void initLinstener() {
		// Only the two "other" boxes use onCheckedChanged; the first three react to clicks through
		// their own listeners.
		otherOne.setOnCheckedChangeListener(this);
		otherTwo.setOnCheckedChangeListener(this);
		carDoorClose.setOnClickListener(new FaultOptionOneClickListener(this));
		doorLocked.setOnClickListener(new FaultOptionTwoClickListener(this));
		wifiFailed.setOnClickListener(new FaultOptionThreeClickListener(this));
	}

	@Override
	protected void initDataCallBack() {
		
	}

	@Override
	public void finish(View view) {
		this.finish();
	}

	/**
	 * 点击提交后关闭当前页面
	 * @param view
	 */
	public void submit(View view) {
		new AlertDialog.Builder(context).setTitle("故障申报成功").setPositiveButton("确定", null).show();
		this.finish();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.cb_4:
			// Setting cb_5 triggers this handler again for cb_5, which sets cb_4 to the value it
			// already has, so the chain stops. Example: checking cb_4 unchecks cb_5, and
			// unchecking cb_4 checks cb_5.
			otherTwo.setChecked(!isChecked);
			break;
		case R.id.cb_5:
			otherOne.setChecked(!isChecked);
			break;
		default:
			break;
		}
	}

	/**
	 * Give the external option listeners, which receive only the activity, access to the first
	 * three boxes.
	 */
	public static CheckBox getOptionBoxOne(FaultReportingActivity activity) {
		return activity.carDoorClose;
	}

	public static CheckBox getOptionBoxTwo(FaultReportingActivity activity) {
		return activity.doorLocked;
	}

	public static CheckBox getOptionBoxThree(FaultReportingActivity activity) {
		return activity.wifiFailed;
	}
}
