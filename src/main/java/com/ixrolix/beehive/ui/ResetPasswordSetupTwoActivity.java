/*
 * Second step of a password reset. next checks for a four-character code, that both password
 * fields match, and then their length. It then posts the code, the new password and the phone
 * number that the first step saved under "resetPassword". nextIntent points back at
 * ResetPasswordSetupOneActivity and is exposed only through getNextIntent.
 */
package com.ixrolix.beehive.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.ResultParser;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ParamsMapsUtils;

import unnamed.ResetPasswordResultCallback;

/**
 * 第二步 需要输入验证码
 * 
 */
public class ResetPasswordSetupTwoActivity extends BaseActivity {

	private TextView codeText;
	private TextView passwordText;
	private TextView confirmPasswordText;

	private Intent nextIntent;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_reset_password_setup_two);
		codeText = (TextView) findViewById(R.id.code_text);
		passwordText = (TextView) findViewById(R.id.password_text);
		confirmPasswordText = (TextView) findViewById(R.id.confirm_password_text);
	}

	@Override
	protected void initData() {
		// Built once here and read from outside through the static getNextIntent.
		nextIntent = new Intent(this, ResetPasswordSetupOneActivity.class);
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

	@Override
	public void finish(View v) {
		ResetPasswordSetupTwoActivity.this.finish();
	}

	public void next(View v) {
		// 验证码必须是4位
		if (codeText.getText().toString().length() != 4) {
			// Only the length is tested, so "abcd" passes as well as "1234".
			Toast.makeText(this, "验证码不正确", Toast.LENGTH_SHORT).show();
		} else if (!passwordText.getText().toString()
				.equals(confirmPasswordText.getText().toString())) {
			// Runs before the length test, so mismatched passwords of any length get this toast
			// first.
			Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
		} else {
			int passwordLength = passwordText.getText().toString().length();
			int confirmLength = confirmPasswordText.getText().toString().length();
			// Both lengths must be 6 to 12 inclusive. Since the passwords match by now, the two
			// lengths are equal. A 5-character password gives the toast "5密码长度为6~12位5".
			if (passwordLength < 6 || passwordLength > 12 || confirmLength < 6 || confirmLength > 12) {
				Toast.makeText(
						this,
						new StringBuilder().append(passwordLength).append("密码长度为6~12位")
								.append(passwordLength).toString(), Toast.LENGTH_SHORT)
						.show();
			} else {
				String code = codeText.getText().toString();
				String confirmPassword = confirmPasswordText.getText()
						.toString();
				// Null if step one never saved a number; the request is built with whatever is
				// stored.
				String phoneNumber = sp
						.getString("resetPassword", null);

				String url = IxrolixURL.SERVER_URL
						+ IxrolixURL.RESET_PASSWORD;

				// Only the confirm field's text is sent as the new password; it equals the
				// password field at this point. The RequestVo gets the application context, while
				// the parameters are built with context.
				getDataForServer(
						new RequestVo(url, this.getApplicationContext(),
								ParamsMapsUtils.getResetPassword(context,
										code, phoneNumber, confirmPassword),
								new ResultParser()),
						new ResetPasswordResultCallback(this));
			}
		}
	}
	
	public static Intent getNextIntent(ResetPasswordSetupTwoActivity activity){
		return activity.nextIntent;
	}

}
