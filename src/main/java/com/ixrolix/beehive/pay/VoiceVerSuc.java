/*
 * Verification success screen that returns to PayOrderActivity with a "voiceversuc" extra, either
 * from voiceVerSuc or from the View-taking onBackPressed.
 */
package com.ixrolix.beehive.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;

public class VoiceVerSuc extends BaseActivity implements View.OnClickListener{
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_voice_end_suc);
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

	public void voiceVerSuc(View v) {
		Intent intent = new Intent(this,PayOrderActivity.class);
		// The extra's key and value are the same string, so the receiving screen can detect
		// success just by its presence.
		intent.putExtra("voiceversuc", "voiceversuc");
		startActivity(intent);
		finish();
	}
	
	@Override
	public void finish(View v) {
		
		finish();
	}
	
	/**
	 * This overload takes a View, so it acts as a click handler rather than the Activity back-key
	 * callback. It repeats voiceVerSuc's navigation.
	 */
	public void onBackPressed(View view) {
		Intent intent = new Intent(this,PayOrderActivity.class);
		intent.putExtra("voiceversuc", "voiceversuc");
		startActivity(intent);
		finish();
	}
}
