/*
 * First step of a password reset. next saves the typed phone number under the "resetPassword"
 * preference, which the second step reads. For an 11-character number it then asks the server to
 * send a code and opens ResetPasswordSetupTwoActivity for a result. When that step returns
 * RESULT_OK under request code 100, this screen finishes too, so both close together.
 */
package com.ixrolix.beehive.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.DynamicPwsGenParser;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.lidroid.xutils.util.LogUtils;

import unnamed.ResetSendCodeCallback;

/**
 * 重置密码第一步 第一步没有输入验证码 
 *
 */
public class ResetPasswordSetupOneActivity extends BaseActivity {
	private RequestVo requestVo;

	private String phoneNumber;
	
	private TextView phoneText;
	@Override
	protected void initView() {
		setContentView(R.layout.activity_reset_password_setup_one);
		phoneText = (TextView) findViewById(R.id.phone_text);
		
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
		
	}

	/** 「返回」方法 */
	@Override
	public void finish(View v) {
		ResetPasswordSetupOneActivity.this.finish();
	}

	/**
	 * 点击下一步的触发方法
	 */
	public void next(View v) {
		phoneNumber = phoneText.getText().toString();
		// Saved before the length check, so even a rejected number overwrites the stored one.
		sp.edit().putString("resetPassword", phoneNumber).commit();
		// Only the length is checked: any 11 characters pass, while 10 or 12 get the toast.
		if (phoneNumber != null && phoneNumber.length() == 11) {
			String url = IxrolixURL.SERVER_URL
					+ "/usermgr/dynamicPwsGen.c";
			LogUtils.d(url);
			requestVo = new RequestVo(url, context,
					ParamsMapsUtils.getDynamicPwsGen(context, phoneNumber),
					new DynamicPwsGenParser());
			getDataForServer(requestVo, new ResetSendCodeCallback(this));
			Intent intent = new Intent(this,
					ResetPasswordSetupTwoActivity.class);
			// The second step starts in the same tap as the code request; nothing here waits for
			// the reply.
			startActivityForResult(intent, 100);
		} else {
			Toast.makeText(this, "手机号不能为空或者不正确", Toast.LENGTH_SHORT).show();
		}
	}

	
	public static Context getActivityContext(final ResetPasswordSetupOneActivity activity) {
		return activity.context;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 100:
			// Any other result code, such as the RESULT_CANCELED a back press gives, leaves this
			// step open for another try.
			if (resultCode == RESULT_OK) {
				this.finish();
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
