/*
 * Shows the face_finishzc screen after registration: finishFacezc moves on to UserInfoTwoActivity
 * and closes this screen, while finish(View) only closes it. The BaseActivity setup hooks are left
 * empty.
 */
package com.ixrolix.beehive.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.UserInfoTwoActivity;

public class FaceFinishzc extends BaseActivity implements View.OnClickListener {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.face_finishzc);
	}
	
	@Override
	protected void initLinstener() {
	}
	
	@Override
	protected void initView() {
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
	}
	
	@Override
	protected void initRequestVo() {
	}
	
	/**
	 * Takes a View so it can serve as a click handler. Finishing after startActivity keeps this
	 * screen off the back stack.
	 */
	public void finishFacezc(View view) {
		Intent intent = new Intent(this, UserInfoTwoActivity.class);
		startActivity(intent);
		finish();
	}
}
