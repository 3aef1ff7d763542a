/*
 * Entry screen for voice enrollment, and also where VoiceInputzc's back key leads. startVoice
 * opens VoiceInputWait, and finish(View) closes the screen.
 */
package com.ixrolix.beehive.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;

public class VoiceStartzc extends BaseActivity implements View.OnClickListener{
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_voice_upper);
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
	 * Finishing here means the back key in VoiceInputzc starts a fresh copy of this screen rather
	 * than stacking a second one on an old copy.
	 */
	public void startVoice(View v) {
		startActivity(new Intent(this,VoiceInputWait.class));
		finish();
	}
	
	@Override
	public void finish(View v) {
		this.finish();
	}
}
