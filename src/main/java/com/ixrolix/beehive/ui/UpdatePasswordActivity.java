/*
 * Change-password screen. click trims the old, new and confirm fields, then rejects empty input, a
 * new or confirm length outside 6 to 12, and a mismatch, each with its own toast. Otherwise it
 * posts the stored mobile number with the old and new passwords and replies through the
 * PasswordChangeCallback made in initDataCallBack. A touch that no view handles hides the soft
 * keyboard.
 */
package com.ixrolix.beehive.ui;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.UpdatePasswordParser;
import com.ixrolix.beehive.ui.domain.CheckUserMobileNo;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ParamsMapsUtils;

import unnamed.PasswordChangeCallback;

/**
 * 更改密码
 *
 */
public class UpdatePasswordActivity extends BaseActivity {
	
	/** 输入旧密码的输入框 */
	private EditText oldPasswordField;
	/** 输入新密码的输入框 */
	private EditText newPasswordField;
	/** 确认新密码的输入框 */
	private EditText confirmPasswordField;
	/** 手机号检查结果 */
	private CheckUserMobileNo mobileCheckResult;
	/** 接口对象 */
	private RequestVo requestVo;
	
	/** 用于隐藏软键盘 */
	private InputMethodManager inputMethodManager;
	
	/** 更改密码的回调 */
	private DataCallBack updateCallback;
	
	@Override
	protected void initView() {
		// Below API 16 the window is made full screen through the window flag.
		if (Build.VERSION.SDK_INT < 16) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		setContentView(R.layout.activity_update_password);
		
		oldPasswordField = (EditText) findViewById(R.id.old_password_field);
		newPasswordField = (EditText) findViewById(R.id.new_password_field);
		confirmPasswordField = (EditText) findViewById(R.id.confirm_password_field);
		
		// Kept for onTouchEvent, which uses it to hide the keyboard.
		inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initDataCallBack() {
		updateCallback = new PasswordChangeCallback(this);
	}
	
	@Override
	protected void initRequestVo() {
	}

	@Override
	protected void initLinstener() {
	}

	@Override
	public void finish(View v) {
		this.finish();
	}

	/**
	 * 点击「确认」触发的事件
	 */
	@Override
	public void click(View v) {
		// 获取用户输入的旧密码，新密码和确认密码
		String oldPassword = oldPasswordField.getText().toString().trim();
		String newPassword = newPasswordField.getText().toString().trim();
		String confirmPassword = confirmPasswordField.getText().toString().trim();
		// 设置url
		String url = IxrolixURL.SERVER_URL + "/usermgr/updatePwd.c";
		//获取用户手机号
		String mobileno = String.valueOf(sp.getLong("mobileNo", 0l));
		// With no stored number mobileno becomes "0". The fields were trimmed on reading, so input
		// of only spaces counts as empty.
		if ("".equals(oldPassword.trim())
				|| "".equals(newPassword)
				|| "".equals(confirmPassword.trim())) {
			Toast.makeText(context, "密码不能为空", Toast.LENGTH_LONG).show();
		} else if (newPassword.length() < 6 || newPassword.length() > 12
				|| confirmPassword.length() < 6 || confirmPassword.length() > 12) {
			// Only the new and confirm lengths are tested, after trimming; the old password has no
			// length limit here. Example: " abc12 " trims to 5 characters and lands here.
			Toast.makeText(context, "密码长度为6-12位密码", Toast.LENGTH_LONG)
					.show();
		} else {//密码检测通过
			// Checked last, so a mismatch is reported only when both lengths pass.
			if (!newPassword.trim().equals(confirmPassword.trim())) {//两次输入密码不一致
				Toast.makeText(context, "两次输入的密码不一致", Toast.LENGTH_LONG)
						.show();
			} else {//发起请求
				// The confirm value is not sent; after the equality check it equals newPassword.
				requestVo = new RequestVo(url,
						context,
						ParamsMapsUtils.updatePassword(context, mobileno,
								oldPassword, newPassword),
						new UpdatePasswordParser());
				getDataForServer(requestVo, updateCallback);
			}
		}
	}

	/**
	 * Static setter for outside callers; it stores the value on the given activity.
	 */
	public static void setMobileCheckResult(UpdatePasswordActivity activity, final CheckUserMobileNo result) {
		activity.mobileCheckResult = result;
	}

	public static Context getActivityContext(final UpdatePasswordActivity activity) {
		return activity.context;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Activity.onTouchEvent sees only touches that no view consumed, so a press on empty space
		// closes the keyboard. The token check skips the call when nothing focused is attached to
		// a window.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null
					&& getCurrentFocus().getWindowToken() != null) {
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		// The event still goes to the superclass, and its return value is passed back.
		return super.onTouchEvent(event);
	}

}
