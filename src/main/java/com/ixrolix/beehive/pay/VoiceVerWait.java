/*
 * Shows the verification wait layout and, one second after creation, hands control to a
 * VoiceVerWaitTask that is given this activity. The BaseActivity init hooks are left empty.
 */
package com.ixrolix.beehive.pay;

import android.os.Bundle;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;

import java.util.Timer;

import unnamed.VoiceVerWaitTask;

public class VoiceVerWait extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState)  {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_voice_lower);
		Timer t = new Timer();
		// The task runs once, 1000 ms later, on the Timer's own background thread rather than on
		// the UI thread.
		t.schedule(new VoiceVerWaitTask(this),1000);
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
	
}
