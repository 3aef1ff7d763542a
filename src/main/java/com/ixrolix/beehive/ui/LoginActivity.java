/*
 * Login screen. login() rejects empty fields, then posts the credentials to /usermgr/login.c with
 * a LoginParser. The reply goes to the LoginResultCallback created in initDataCallBack.
 * initHeadImage loads the avatar for the stored mobileNo without caching and starts a
 * DelayedFinishThread. Static getters expose the context, the submitted username and the
 * preferences to those external callbacks.
 */
package com.ixrolix.beehive.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.LoginParser;
import com.ixrolix.beehive.ui.domain.Login;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ImageUtil;
import com.ixrolix.beehive.utils.LogUtils;
import com.ixrolix.beehive.utils.ParamsMapsUtils;

import unnamed.DelayedFinishThread;
import unnamed.HeadImageCallback;
import unnamed.LoginResultCallback;

/**
 * 登陆页面
 */
public class LoginActivity extends BaseActivity {

	private EditText userName;
	private EditText userPass;

	private RequestVo request;
	private DataCallBack<Login> loginCallBack;
	private String username;
	private String password;

	@Override
	protected void initView() {
		// Below API 16 the window is made fullscreen through flags, which is set before
		// setContentView.
		if (Build.VERSION.SDK_INT < 16) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
			        WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		}
		setContentView(R.layout.activity_login);
		userName = (EditText) findViewById(R.id.et_count);
		userPass = (EditText) findViewById(R.id.et_word);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initLinstener() {

	}

	@Override
	protected void initDataCallBack() {
		// login() passes this callback on, so initDataCallBack must have run before a login
		// request.
		loginCallBack = new LoginResultCallback(this);
	}

	@Override
	protected void initRequestVo() {

	}

	/**
	 * 异步加载图片
	 */
	public void initHeadImage() {

		// A stored value of 0, which is also the default, means no number; then no image is loaded
		// and no thread is started.
		long mobileNo = sp.getLong("mobileNo", 0);
		if (mobileNo != 0) {

			HeadImageCallback imageCallback = new HeadImageCallback(this);

			String loginUrl = IxrolixURL.SERVER_URL
					+ "/userImage/getIma.c?";
			// For a mobileNo of 12345 the final URL ends with
			// "/userImage/getIma.c?mobileNo=12345".
			loginUrl += "mobileNo=" + mobileNo;

			ImageUtil.loadNoCacheImage(context, loginUrl, imageCallback);

			DelayedFinishThread thread = new DelayedFinishThread(this);
			thread.start();
		}
	}

	public void login(View view) {
		// Stored in a field so getUsername can return the submitted value when the callback runs.
		username = userName.getText().toString();
		password = userPass.getText().toString();

		// Only emptiness is checked, with no trimming, so input of only spaces is sent.
		if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
			Toast.makeText(LoginActivity.this, "账号或者密码不能为空", Toast.LENGTH_SHORT)
					.show();
		} else {
			String  url=IxrolixURL.SERVER_URL+"/usermgr/login.c";
			LogUtils.d(url);
			request = new RequestVo(url, context,
					ParamsMapsUtils.getLogin(context, username,
							password), new LoginParser());
			getDataForServer(request,loginCallBack);
		}
	}

	public void regist(View view) {
		startActivity(new Intent(this, RegistActivity.class));
	}

	public void forget(View view) {
		startActivity(new Intent(this, ResetPasswordSetupOneActivity.class));
	}

	@Override
	public void finish(View view) {
		this.finish();
	}

	public static Context getActivityContext(LoginActivity activity) {
		return activity.context;
	}

	public static String getUsername(LoginActivity activity) {
		return activity.username;
	}
	
	public static SharedPreferences getPrefs(LoginActivity activity) {
		return activity.sp;
	}
}
