/*
 * Runs the sign-up screen. Four validity flags, one per field, change only through static setters
 * that any helper built with this activity can call, and updateRegisterButton enables the register
 * button only when all four are true. verification checks the phone number with the server,
 * prepares a send-code request in currentRequest and starts a countdown through countdownHandler;
 * runCountdown then shares countdown, canResend and the verify button with it. regist checks
 * password length and match locally before posting the sign-up. The static accessors expose
 * private fields and views to the helper objects built with this activity.
 */
package com.ixrolix.beehive.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.CheckUserMobileNoParser;
import com.ixrolix.beehive.parser.DynamicPwsGenParser;
import com.ixrolix.beehive.parser.ResultParser;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import unnamed.CheckMobileCallback;
import unnamed.CodeTextWatcher;
import unnamed.ConfirmPasswordTextWatcher;
import unnamed.CountdownRunnable;
import unnamed.DynamicPwsCallback;
import unnamed.PasswordTextWatcher;
import unnamed.PhoneNumberTextWatcher;
import unnamed.RegisterResultCallback;
import unnamed.RegistMessageHandler;

/**
 * 注册页面
 * 
 */
@ContentView(R.layout.activity_regist)
public class RegistActivity extends BaseActivity {

	/** 标志位：验证码是否有效 */
	private boolean codeValid;
	/** 标志位：密码是否有效 */
	private boolean passwordValid;
	/** 标志位：确认密码是否有效 */
	private boolean confirmValid;
	/** 标志位：电话号码是否有效 */
	private boolean phoneValid;
	/** 是否可以重新发送绑定手机的验证码 */
	private boolean canResend = true;
	@ViewInject(R.id.phoneField)
	/** 手机号输入框 */
	private EditText phoneField;
	@ViewInject(R.id.codeField)
	/** 验证码输入框 */
	private EditText codeField;
	@ViewInject(R.id.passwordField)
	/** 密码输入框 */
	private EditText passwordField;
	@ViewInject(R.id.confirmField)
	/** 确认密码输入框 */
	private EditText confirmField;
	@ViewInject(R.id.referralCodeField)
	/** 推荐码输入框 */
	private EditText referralCodeField;
	@ViewInject(R.id.verifyButton)
	/** 「验证」按钮（用来向该手机发送验证码） */
	private Button verifyButton;
	@ViewInject(R.id.countTime)
	/** 发送验证码按钮的显示倒计时数字 */
	private TextView countdownLabel;
	@ViewInject(R.id.registerButton)
	/** 「注册」按钮 */
	private Button registerButton;
	/** 请求接口 */
	private RequestVo currentRequest;
	/** 手机发送验证码的回调 */
	private DataCallBack sendCodeCallback;
	/** 验证手机号是否被注册的回调 */
	private DataCallBack checkMobileCallback;
	/** 注册的回调 */
	private DataCallBack registCallback;
	/** 保存输入的手机号 */
	private String phoneNumber;
	/** 倒计时剩余 */
	private int countdown;
	/** 用来接受handler的消息 */
	private Handler countdownHandler = new RegistMessageHandler(this);
	/** handler of 倒计时 */
	private Runnable countdownTask = new CountdownRunnable(this);

	/**
	 * 初始化页面
	 */
	@Override
	protected void initView() {
		setContentView(R.layout.activity_regist);
		// Fills every @ViewInject field from the layout; the listeners, labels and buttons used
		// later in this class come from here.
		ViewUtils.inject(this);
	}

	/**
	 * 初始化数据
	 */
	@Override
	protected void initData() {
		countdownLabel.setText("");
	}

	/**
	 * 必要的参数和回调方法
	 */
	@Override
	protected void initDataCallBack() {
		// All three callbacks are built with this activity: the send-code one is reachable through
		// getSendCodeCallback, and the other two are passed directly in verification and regist.
		sendCodeCallback = new DynamicPwsCallback(this);
		checkMobileCallback = new CheckMobileCallback(this);
		registCallback = new RegisterResultCallback(this);
	}

	/**
	 * 必要参数
	 */
	@Override
	protected void initRequestVo() {
	}

	/**
	 * 设置事件监听
	 */
	@Override
	protected void initLinstener() {
		// Each watcher is built with this activity, the same argument the static setters and
		// accessors below take.
		phoneField.addTextChangedListener(new PhoneNumberTextWatcher(this));
		codeField.addTextChangedListener(new CodeTextWatcher(this));
		passwordField.addTextChangedListener(new PasswordTextWatcher(this));
		confirmField.addTextChangedListener(new ConfirmPasswordTextWatcher(
				this));
	}

	/**
	 * 「返回」按钮的事件监听方法
	 */
	@Override
	public void finish(View v) {
		this.finish();
	}

	/**
	 * 给定的手机号点击验证，获取验证码
	 * 
	 * @param v
	 */
	public void verification(View v) {
		// The number is read at tap time and kept in phoneNumber for both requests; it gets no
		// length check in this method.
		phoneNumber = phoneField.getText().toString();

		// 发送检查手机号的请求
		String url = IxrolixURL.SERVER_URL
				+ "/usermgr/checkUserMobileNo.c";
		currentRequest = new RequestVo(url, context,
				ParamsMapsUtils.getCheckUserMobileNo(context, phoneNumber),
				new CheckUserMobileNoParser());
		// This background check runs without a progress dialog.
		currentRequest.setShowDialog(false);
		// Goes through the static requestServer, which calls getDataForServer on this same
		// activity.
		RegistActivity.requestServer(this, currentRequest, checkMobileCallback);

		phoneNumber = phoneField.getText().toString();
		url = IxrolixURL.SERVER_URL + "/usermgr/dynamicPwsGen.c";
		LogUtils.d(url);
		// The send-code request is only built here and left in currentRequest, where getRequestVo
		// hands it out; getSendCodeCallback supplies its callback.
		currentRequest = new RequestVo(url, context,
				ParamsMapsUtils.getDynamicPwsGen(context, phoneNumber),
				new DynamicPwsGenParser());

		// The countdown starts by sending countdownHandler a pooled Message whose what is 60.
		Message msg = Message.obtain();
		msg.what = 60;
		countdownHandler.sendMessage(msg);
		// Greys out the verify button right after the tap; runCountdown turns it back on when the
		// countdown ends.
		disableVerifyButton();
	}

	/**
	 * 更新「验证」按钮的可用状态
	 */
	private void enableVerifyButton() {
		// Acts only while the button's label reads exactly 验证; with any other label the button and
		// phoneValid stay as they are.
		if (RegistActivity.getVerifyButton(this).getText().toString()
				.equals("验证")) {
			// Also marks the phone valid, which is one of the four flags updateRegisterButton
			// requires.
			RegistActivity.setPhoneValid(this, true);
			RegistActivity.getVerifyButton(this).setClickable(true);
			RegistActivity.getVerifyButton(this).setText("验证");
			RegistActivity.getVerifyButton(this).setBackgroundResource(
					R.drawable.login_btn_bg);
		}
	}

	/**
	 * 禁用「验证」按钮
	 */
	private void disableVerifyButton() {
		// Same label guard as enableVerifyButton: any other text leaves the button unchanged.
		if (RegistActivity.getVerifyButton(this).getText().toString()
				.equals("验证")) {
			RegistActivity.getVerifyButton(this).setClickable(false);
			RegistActivity.getVerifyButton(this).setText("验证");
			RegistActivity.getVerifyButton(this).setBackgroundResource(
					R.drawable.common_dfbtn_drable);
		}
	}

	/**
	 * 设置「验证」按钮的状态
	 * @param activity
	 */
	public static void enableVerifyIfReady(final RegistActivity activity) {
		// Static entry point for outside helpers, since enableVerifyButton is private.
		activity.enableVerifyButton();
	}

	/**
	 * 获取请求参数
	 * 
	 * @param activity
	 * @return
	 */
	public static RequestVo getRequestVo(RegistActivity activity) {
		return activity.currentRequest;
	}

	/**
	 * 获取验证码的回调
	 * 
	 * @param activity
	 * @return
	 */
	public static DataCallBack getSendCodeCallback(RegistActivity activity) {
		return activity.sendCodeCallback;
	}

	/**
	 * 判断「注册」按钮是否可用
	 * 
	 * @param activity
	 * @return boolean
	 */
	public static boolean isRegisterReady(final RegistActivity activity) {
		// Besides returning the result, this repaints the register button as a side effect.
		return activity.updateRegisterButton();
	}

	/**
	 * 设置验证码的生效状态
	 * 
	 * @param activity
	 * @param isValid
	 */
	public static void setCodeValid(final RegistActivity activity,
			final boolean isValid) {
		activity.codeValid = isValid;
	}

	/**
	 * 设置手机号的生效状态
	 * 
	 * @param activity
	 * @param isValid
	 */
	public static void setPhoneValid(final RegistActivity activity,
			final boolean isValid) {
		activity.phoneValid = isValid;
	}

	/**
	 * 设置密码的生效状态
	 * 
	 * @param activity
	 * @param isValid
	 */
	public static void setPasswordValid(final RegistActivity activity,
			final boolean isValid) {
		activity.passwordValid = isValid;
	}

	/**
	 * 设置确认密码的有效性状态
	 * 
	 * @param activity
	 * @param isValid
	 */
	public static void setConfirmValid(final RegistActivity activity,
			final boolean isValid) {
		activity.confirmValid = isValid;
	}

	/**
	 * 判断手机号是否可以再次发送
	 * 
	 * @param activity
	 * @return boolean
	 */
	public static boolean isCanResend(final RegistActivity activity) {
		return activity.canResend;
	}

	/**
	 * 获取手机号输入框对象
	 * 
	 * @param activity
	 * @return EditText
	 */
	public static EditText getPhoneField(RegistActivity activity) {
		return activity.phoneField;
	}

	/**
	 * 获取验证码输入框对象
	 * 
	 * @param activity
	 * @return EditText
	 */
	public static EditText getCodeField(RegistActivity activity) {
		return activity.codeField;
	}

	/**
	 * 获取密码输入框对象
	 * 
	 * @param activity
	 * @return EditText
	 */
	public static EditText getPasswordField(RegistActivity activity) {
		return activity.passwordField;
	}

	/**
	 * 获取确认密码输入框对象
	 * 
	 * @param activity
	 * @return EditText
	 */
	public static EditText getConfirmField(RegistActivity activity) {
		return activity.confirmField;
	}

	/**
	 * 判断所有输入框的状态，并相应地更新注册按钮
	 * 
	 * @return boolean
	 */
	private boolean updateRegisterButton() {
		// Example: phone, confirm and password valid but code not, so flag stays false and the
		// button is unclickable with the common_dfbtn_drable background.
		boolean flag = false;
		if (this.phoneValid && this.confirmValid && this.codeValid
				&& this.passwordValid) {
			registerButton.setClickable(true);
			registerButton.setBackgroundResource(R.drawable.login_btn_bg);
			flag = true;
		} else {
			registerButton.setClickable(false);
			registerButton.setBackgroundResource(R.drawable.common_dfbtn_drable);
		}
		return flag;
	}

	/**
	 * 验证码倒计时，结束后恢复「验证」按钮
	 */
	public void runCountdown() {
		// The next tick is queued before the check, so once countdown is below zero the
		// removeCallbacks below cancels the tick just posted and the loop stops. A countdown of
		// exactly 0 still re-posts; only -1 or less stops. This method never changes countdown
		// itself; setCountdownSeconds does.
		countdownHandler.postDelayed(countdownTask, 1000);
		if (countdown < 0) {
			countdownHandler.removeCallbacks(countdownTask);
			// The button and the phone's validity come back only when the phone field holds
			// exactly 11 characters. canResend is reset either way.
			if (phoneField.getText().toString().length() == 11) {
				verifyButton.setText("验证");
				verifyButton.setClickable(true);
				verifyButton.setBackgroundResource(R.drawable.login_btn_bg);
				phoneValid = true;
			}
			canResend = true;
		}
	}

	/**
	 * 注册请求
	 * 
	 * @param v
	 */
	public void regist(View v) {
		// Reads all five fields; phone, code and referral code go to the server as typed, and only
		// the passwords are checked here.
		String mobileNumber = phoneField.getText().toString();
		String code = codeField.getText().toString();
		String pwd = passwordField.getText().toString();
		String conf = confirmField.getText().toString();
		String referralCode = referralCodeField.getText().toString();

		// 密码基本效验
		if (pwd.length() < 6 || pwd.length() > 12) {
			// Example: a 5-character password shows this toast and sends nothing; lengths 6 and 12
			// both pass.
			Toast.makeText(context, "密码长度在6~12之间", Toast.LENGTH_SHORT).show();
		} else if (!conf.equals(pwd)) {
			// Compared only after the length passes, so a too-short password never reaches this
			// check.
			Toast.makeText(context, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
		} else { // 密码校验通过
			// 发注册请求
			String url = IxrolixURL.SERVER_URL + "/usermgr/register.c";
			LogUtils.d(url);
			// Replaces currentRequest with the sign-up request; an empty referral code is sent as
			// it stands.
			currentRequest = new RequestVo(url, context,
					ParamsMapsUtils.getRegist(context, mobileNumber, code, pwd,
							referralCode), new ResultParser());
			// Sent directly rather than through requestServer; both paths reach getDataForServer.
			getDataForServer(currentRequest, registCallback);
		}
	}

	/**
	 * 查看协议文件
	 * 
	 * @param v
	 */
	public void agree(View v) {
		// Opens the agreement screen on top, leaving this screen in the back stack.
		Intent intent = new Intent(this, AgreeActivity.class);
		startActivity(intent);
	}

	/**
	 * 获取倒计时文本对象
	 * 
	 * @param activity
	 * @return TextView
	 */
	public static TextView getCountdownLabel(final RegistActivity activity) {
		return activity.countdownLabel;
	}

	/**
	 * 获取验证按钮对象
	 * 
	 * @param activity
	 * @return Button
	 */
	public static Button getVerifyButton(RegistActivity activity) {
		return activity.verifyButton;
	}

	/**
	 * set the count down seconds
	 * 
	 * @param activity
	 * @param seconds
	 */
	public static void setCountdownSeconds(RegistActivity activity, int seconds) {
		// Written from outside; runCountdown only reads it and stops once it is below zero.
		activity.countdown = seconds;
	}

	/**
	 * get count down seconds
	 * 
	 * @param activity
	 */
	public static int getCountdownSeconds(RegistActivity activity) {
		return activity.countdown;
	}

	/**
	 * get the context object fo activity
	 * 
	 * @param activity
	 */
	public static Context getActivityContext(RegistActivity activity) {
		return activity.context;
	}

	/**
	 * make a server request
	 * 
	 * @param activity
	 */
	public static void requestServer(RegistActivity activity, RequestVo request,
			final DataCallBack callback) {
		// Lets code outside the class issue a request on this activity; verification itself goes
		// through it.
		activity.getDataForServer(request, callback);
	}

	/**
	 * set if the phone number can be resent
	 * 
	 * @param activity
	 * @param resend
	 */
	public static void setCanResend(RegistActivity activity, boolean resend) {
		activity.canResend = resend;
	}

	/**
	 * Shows the four flags concatenated in the order phone, confirm, code, password, for example
	 * "truefalsetruetrue", and logs whether all four hold.
	 */
	public void toa(View v) {

		LogUtils.e((phoneValid && confirmValid && codeValid && passwordValid)
				+ "");
		Toast.makeText(this,
				phoneValid + "" + confirmValid + codeValid + passwordValid,
				Toast.LENGTH_SHORT).show();

	}
}
