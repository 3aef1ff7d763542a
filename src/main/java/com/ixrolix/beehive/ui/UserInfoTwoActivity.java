/*
 * Lets the user edit their name and sex and manage face and voiceprint registration. initView
 * starts the speech utility, builds authId from the stored mobile number, creates the face and
 * speaker clients, sends a voiceprint "que" request and asks the server for the biological state.
 * initData loads the basic profile with UserInfoLoadCallback. Listeners and callbacks write
 * voicePrint and facePrint back through static setters; while one is empty, tapping its row opens
 * registration, otherwise an action sheet offers delete and re-register. saveUserInfo swaps
 * saveCallBack to UserInfoUpdateCallback before posting the edited fields.
 */
package com.ixrolix.beehive.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.FaceVoiceRegistParser;
import com.ixrolix.beehive.parser.FaceVoiceStateParser;
import com.ixrolix.beehive.parser.UserInfoParser;
import com.ixrolix.beehive.pay.FaceStartzc;
import com.ixrolix.beehive.pay.VoiceStartzc;
import com.ixrolix.beehive.ui.domain.UserInfo;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.ixrolix.beehive.view.ActionSheet;
import com.ixrolix.beehive.view.ActionSheet.ActionSheetListener;
import com.iflytek.cloud.FaceRequest;
import com.iflytek.cloud.RequestListener;
import com.iflytek.cloud.SpeakerVerifier;
import com.iflytek.cloud.SpeechListener;
import com.iflytek.cloud.SpeechUtility;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UserInfoFaceRequestListener;
import unnamed.SpeechResultListener;
import unnamed.SpeechInitListener;
import unnamed.FaceVoiceRegistLogCallback;
import unnamed.FaceVoiceRegistResultCallback;
import unnamed.UserInfoUpdateCallback;
import unnamed.FaceStateCallback;
import unnamed.UserInfoLoadCallback;

public class UserInfoTwoActivity extends BaseActivity implements
		ActionSheetListener {

	private LinearLayout voiceLayout;
	private LinearLayout faceLayout;
	private TextView voiceStatusLabel;
	private TextView faceStatusLabel;
	private ImageView voiceImage;
	private ImageView faceImage;
	private LinearLayout passwordLayout;
	private EditText nameEdit;
	private TextView sexText;
	private TextView saveButton;
	private FaceRequest faceRequest;
	private SpeakerVerifier speakerVerifier; // 声纹核实对象
	/**
	 * Holds the load callback after initData and the update callback after saveUserInfo.
	 */
	private BaseActivity.DataCallBack<UserInfo> saveCallBack;
	private ActionSheet sexSheet;
	private ActionSheet voiceSheet;
	private ActionSheet faceSheet;
	/**
	 * Set in initView to "m" plus the stored mobile number, and used by both face and voice
	 * requests.
	 */
	private String authId = "";// 用户标识，该用户必须进行过声纹注册
	/**
	 * Written through setVoicePrint and setFacePrint from outside the class.
	 */
	private String voicePrint = "";// 声纹注册状态，为空表示未注册
	private String facePrint = "";// 人脸注册状态，为空表示未注册
	/**
	 * With 1, verifyVoice also sends passPhrase as ptxt; any other value skips it.
	 */
	private int verifyType = 1; // 文本密码
	private String passPhrase = "芝麻开门"; // 声纹验证密码

	// 人脸请求监听
	private RequestListener faceListener = new UserInfoFaceRequestListener(this);
	// 删除人脸数据时发送的数据
	private byte[] authData = "test".getBytes();
	
	// 声纹请求监听
	SpeechListener voiceListener = new SpeechResultListener(this);
	
	public static ImageView getVoiceImage(UserInfoTwoActivity userInfoTwoActivity) {
		return userInfoTwoActivity.voiceImage;
	}
	
	private void deleteFaceAndRegister(){

		// 重新注册
		// 删除已有人脸数据
		faceRequest.setParameter("property", "del");
		faceRequest.setParameter("auth_id", authId);
		faceRequest.setParameter("sst", "reg");
		faceRequest.sendRequest(authData, faceListener);
		
		String urlString = IxrolixURL.SERVER_URL +  "/usermgr/updateBiologicalInfo.c";//更新人脸声音
		getDataForServer(
				new RequestVo(urlString, context, 
						ParamsMapsUtils.getFaceRegist(context,""),
						new FaceVoiceRegistParser()),
				new FaceVoiceRegistLogCallback(this));
		startActivity(new Intent(this,FaceStartzc.class));
		finish();
	}
	
	public static void setVoicePrint(UserInfoTwoActivity userInfoTwoActivity,String voicePrint) {
		userInfoTwoActivity.voicePrint = voicePrint;
	}
	
	/**
	 * Passes the reply to checkRetCode; a missing "ret" key makes getInt throw JSONException to
	 * the caller.
	 */
	public static void handleRegistResponse(UserInfoTwoActivity activity,JSONObject json) throws JSONException {
		activity.checkRetCode(json);
	}

	// 声纹注册、验证
	private void verifyVoice(String cmd, SpeechListener listener) {
		// 设置参数
		speakerVerifier.setParameter("params", null);
		speakerVerifier.setParameter("pwdt", "" + verifyType); // 文本密码
		if (verifyType == 1) {
			// With text mode and an empty pass phrase, no request is sent and the listener is
			// never called.
			if (TextUtils.isEmpty(passPhrase)) {
				return;
			}
			speakerVerifier.setParameter("ptxt", passPhrase); // 设置声纹密码
		}
		// cmd is "que" from initView or "del" from deleteVoiceAndRegister.
		speakerVerifier.sendRequest(cmd, authId, listener); // 发送请求
	}

	private void checkRetCode(JSONObject json) throws JSONException {
		int ret = json.getInt("ret");
		if (ret != 0) {
		}
	}
	
	public static TextView getVoiceStatusLabel(
			UserInfoTwoActivity userInfoTwoActivity) {
		return userInfoTwoActivity.voiceStatusLabel;
	}

	private void deleteVoiceAndRegister(){
		// Mirrors the face flow: delete the voiceprint, report an empty voice value, then open
		// VoiceStartzc and finish.
		verifyVoice("del", voiceListener);
		String urlString = IxrolixURL.SERVER_URL +  "/usermgr/updateBiologicalInfo.c";//更新人脸声音
		getDataForServer(
				new RequestVo(urlString, context, 
						ParamsMapsUtils.getVoiceRegist(context,""),
						new FaceVoiceRegistParser()),
				new FaceVoiceRegistResultCallback(this));
		startActivity(new Intent(this,VoiceStartzc.class));
		finish();
	}

	public static void setFacePrint(UserInfoTwoActivity userInfoTwoActivity,String facePrint) {
		userInfoTwoActivity.facePrint = facePrint;
	}

	public static Context getActivityContext(
			UserInfoTwoActivity userInfoTwoActivity) {
		return userInfoTwoActivity.context;
	}

	private void saveUserInfo() {

		String name = nameEdit.getText().toString().trim();
		// Exactly "男" maps to "0"; any other text, empty included, maps to "1".
		String sex = sexText
				.getText()
				.toString()
				.trim()
				.equals("男") ? "0"
				: "1";
		String urlString = IxrolixURL.SERVER_URL + "/usermgr/updateInfo.c";//更新用户信息
		RequestVo saveVo = new RequestVo(urlString, context,
				ParamsMapsUtils.updateUserInfo(context, name,sex), new UserInfoParser());
		// Swaps the callback first, so the update reply goes to UserInfoUpdateCallback rather than
		// the load callback.
		saveDataCallBack();
		getDataForServer(saveVo, saveCallBack);
	}
	
	
	public static String getFacePrint(UserInfoTwoActivity userInfoTwoActivity) {
		return userInfoTwoActivity.facePrint;
	}

	private void loadBiologicalState() {
		String urlString = IxrolixURL.SERVER_URL + "/usermgr/getBioLogicalInfo.c";//获取人脸声纹状态
		// The reply goes to FaceStateCallback, which gets this activity.
		getDataForServer(new RequestVo(urlString, context,  ParamsMapsUtils.getFaceVoiceState(context),new FaceVoiceStateParser()),
				new FaceStateCallback(this));
		
	}

	public static TextView getFaceStatusLabel(
			UserInfoTwoActivity userInfoTwoActivity) {
		return userInfoTwoActivity.faceStatusLabel;
	}

	public static ImageView getFaceImage(UserInfoTwoActivity userInfoTwoActivity) {
		return userInfoTwoActivity.faceImage;
	}

	public static EditText getNameEdit(UserInfoTwoActivity userInfoTwoActivity) {
		return userInfoTwoActivity.nameEdit;
	}

	public static TextView getSexText(UserInfoTwoActivity userInfoTwoActivity) {
		return userInfoTwoActivity.sexText;
	}

	@Override
	protected void initData() {
		String urlString = IxrolixURL.SERVER_URL + "/usermgr/viewBaseInfo.c";// 获取用户基本信息
		RequestVo personInfoVo = new RequestVo(urlString, context,
				ParamsMapsUtils.getUserInfo(context),
				new UserInfoParser());
		// The basic-info reply goes to UserInfoLoadCallback.
		saveCallBack = new UserInfoLoadCallback(this);
		getDataForServer(personInfoVo, saveCallBack);

	}

	@Override
	protected void initDataCallBack() {

	}

	@Override
	protected void initLinstener() {
		voiceLayout.setOnClickListener(this);
		faceLayout.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		sexText.setOnClickListener(this);
		passwordLayout.setOnClickListener(this);
	}

	@Override
	protected void initRequestVo() {

	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_user_info_two);
		voiceLayout = (LinearLayout) findViewById(R.id.voiceLayout);
		faceLayout = (LinearLayout) findViewById(R.id.faceLayout);
		voiceStatusLabel = (TextView) findViewById(R.id.voiceStatusLabel);
		faceStatusLabel = (TextView) findViewById(R.id.faceStatusLabel);
		voiceImage = (ImageView) findViewById(R.id.voiceImage);
		faceImage = (ImageView) findViewById(R.id.faceImage);
		passwordLayout = (LinearLayout) findViewById(R.id.passwordLayout);
		nameEdit = (EditText) findViewById(R.id.nameEdit);
		sexText = (TextView) findViewById(R.id.sexText);
		saveButton = (TextView) findViewById(R.id.saveButton);
		setTheme(R.style.ActionSheetStyleIOS7);
		// 初始化识别对象
		SpeechUtility.createUtility(this, "appid=" + getString(R.string.app_id));
		long mobileNo = sp.getLong("mobileNo", 0);
		// With no stored number this gives "m0".
		authId = "m" + String.valueOf(mobileNo);
		// 使用SpeechVerifier进行验证
		faceRequest = new FaceRequest(this);
		speakerVerifier = SpeakerVerifier.createVerifier(this,
				new SpeechInitListener(this));
		// Must follow the authId assignment, since the query is sent for that id.
		verifyVoice("que", voiceListener);
		
		loadBiologicalState();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.voiceLayout:
			// An empty status means unregistered, so the registration screen opens and this one
			// closes.
			if(voicePrint.isEmpty()){
				startActivity(new Intent(this,VoiceStartzc.class));
				finish();
			}else{
				showVoice();
			}
			break;
		case R.id.faceLayout:
			if(facePrint.isEmpty()){
				startActivity(new Intent(this,FaceStartzc.class));
				finish();
			}else{
				showFace();
			}
			break;
		case R.id.sexText:
			showSex();
			break;
		case R.id.saveButton:
			saveUserInfo();
			break;
		case R.id.passwordLayout:
			startActivity(new Intent(UserInfoTwoActivity.this,
					UpdatePasswordActivity.class));
			break;
		default:
			break;
		}

	}

	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancle) {

	}

	@Override
	public void onOtherButtonClick(ActionSheet actionSheet, int index) {
		if (actionSheet == sexSheet) {
			switch (index) {
			case 1:
				// Only the sheet's text is set here; the server gets it when save is tapped.
				sexText.setText("男");
				break;
			case 2:
				sexText.setText("女");
				break;
			default:
				break;
			}
		} else if (faceSheet == actionSheet) {
			// Index 1 is the sheet's only action; other indexes do nothing.
			switch (index) {
			case 1:
				deleteFaceAndRegister();
				break;

			default:
				break;
			}
		} else if (voiceSheet == actionSheet) {
			switch (index) {
			case 1:
				deleteVoiceAndRegister();
				break;

			default:
				break;
			}
		}
	}
	
	protected void saveDataCallBack() {
		saveCallBack = new UserInfoUpdateCallback(this);
	}

	public void showFace() {

		faceSheet = ActionSheet
				.createBuilder(this, getSupportFragmentManager())
				.setCancelButtonTitle("取消")
				.setItemButtonColor(
						getResources().getColor(R.color.D97612))
				.setOtherButtonTitles("删除脸部锁，重新注册")
				.setTopButtonTitle("您已注册人脸识别，是否重新注册")
				.setCancelableOnTouchOutside(true)
				.setListener(this).show();
	}

	public void showSex() {

		sexSheet = ActionSheet.createBuilder(this, getSupportFragmentManager())
				.setCancelButtonTitle("取消")
				.setItemButtonColor(getResources().getColor(R.color.D97612))
				.setOtherButtonTitles("男", "女").setTopButtonTitle("请输入您的性别")
				.setCancelableOnTouchOutside(true).setListener(this).show();
	}

	public void showVoice() {

		voiceSheet = ActionSheet
				.createBuilder(this, getSupportFragmentManager())
				.setCancelButtonTitle("取消")
				.setItemButtonColor(
						getResources().getColor(R.color.D97612))
				.setOtherButtonTitles("删除声纹锁，重新注册")
				.setTopButtonTitle("您已注册声纹识别，是否重新注册")
				.setCancelableOnTouchOutside(true)
				.setListener(this).show();
	}
}
