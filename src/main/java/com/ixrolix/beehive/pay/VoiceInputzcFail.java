/*
 * Enrollment failure screen: tryAgain restarts the flow at VoiceInputWait, and finish(View) simply
 * closes the screen.
 */
package com.ixrolix.beehive.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;

public class VoiceInputzcFail extends BaseActivity implements View.OnClickListener{
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voice_input_fail);
	}

	@Override
	protected void initView() {
		
	}

	@Override
	protected void initRequestVo() {
		
	}
	
	@Override
	protected void initLinstener() {
		
	}

	@Override
	protected void initDataCallBack() {
		
	}

	@Override
	protected void initData() {
		
	}

	/**
	 * Finishing right after the launch removes this screen from the back stack, so pressing back
	 * on the wait screen does not land here again.
	 */
	public void tryAgain(View v) {
		startActivity(new Intent(this,VoiceInputWait.class));
		finish();
	}
	
	@Override
	public void finish(View v) {
		
		finish();
	}
}
