/*
 * A plain screen showing the voice_finishzc layout with two view handlers: finish(View) just
 * closes it, and finishVoicezc opens UserInfoTwoActivity and then closes it.
 */
package com.ixrolix.beehive.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.UserInfoTwoActivity;

public class VoiceFinishzc extends BaseActivity
	implements View.OnClickListener
{

	@Override
	protected void initData() {
	}

	@Override
	protected void initDataCallBack() {
	}

	@Override
	protected void initLinstener() {
	}

	@Override
	protected void initRequestVo() {
	}

	@Override
	protected void initView() {
	}

	@Override
	public void finish(View view)
	{
		finish();
	}

	public void finishVoicezc(View view)
	{
		startActivity(new Intent(this, UserInfoTwoActivity.class));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The layout is set here, after the base onCreate, because this class's initView is empty.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.voice_finishzc);
	}

	
}
