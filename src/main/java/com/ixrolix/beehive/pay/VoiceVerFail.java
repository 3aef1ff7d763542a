/*
 * Verification failure screen that sends the user back to VoiceVerWait from both onceMore and the
 * back key. finish(View) closes the screen without retrying.
 */
package com.ixrolix.beehive.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;

public class VoiceVerFail extends BaseActivity implements View.OnClickListener{
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voice_ver_fail);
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

	public void onceMore(View v) {
		startActivity(new Intent(this,VoiceVerWait.class));
		finish();
	}
	
	@Override
	public void finish(View v) {
		
		finish();
	}
	
	@Override
	public void onBackPressed() {
		// Back is redirected into a new verification attempt instead of returning to the previous
		// screen in the stack.
		startActivity(new Intent(this,VoiceVerWait.class));
		finish();
		super.onBackPressed();
	}
}
