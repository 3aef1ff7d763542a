/*
 * Runs voiceprint verification with the iFlytek SpeakerVerifier, in the same way as the enrollment
 * screen. onCreate sets up the SDK, derives the account id from the stored mobile number, fixes
 * the passphrase and creates the verifier, then passes the confirm button's touches to
 * VoiceVerifyTouchListener. verVoice configures a verify session and starts listening, reporting
 * to VoiceVerifyVerifierListener. Helpers reach state through the static accessors, and onDestroy
 * releases the verifier.
 */
package com.ixrolix.beehive.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.iflytek.cloud.SpeakerVerifier;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.VerifierListener;

import unnamed.VoiceVerifyInitListener;
import unnamed.VoiceVerifyTouchListener;
import unnamed.VoiceVerifyVerifierListener;

public class VoiceVerIng extends BaseActivity implements View.OnClickListener {
	private SpeakerVerifier verifier;
	private Toast toast;
	private Button voiceButton;
	private int mode = 1;
	private String authId = "";
	private String passwordText = "";

	VerifierListener verifierListener = new VoiceVerifyVerifierListener(this);


	@SuppressLint("ShowToast")
	private void initToast() {
		mode = 1;
		toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	
	private void showToast(String text) {
		toast.setText(text);
		toast.show();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_voice_end);
		voiceButton = (Button) findViewById(R.id.btn_yes);
		SpeechUtility.createUtility(this, "appid=" + getString(R.string.app_id));
		// Built the same way as in VoiceInputzc, so for one stored mobileNo both screens send the
		// same auth_id, for example "m12345".
		authId = "m" + sp.getLong("mobileNo", 0);
		passwordText = "芝麻开门";// 固定的声纹口令
		initToast();
		verifier = SpeakerVerifier.createVerifier(VoiceVerIng.this,
				new VoiceVerifyInitListener(this));

		voiceButton.setOnTouchListener(new VoiceVerifyTouchListener(this));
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
	
	public void verVoice(View v) {
		verifier.setParameter("params", null);
		// The audio path points at msc/verify.pcm on external storage, whereas enrollment passes
		// the storage root.
		String path = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/msc/verify.pcm";
		verifier.setParameter("isv_audio_path", path);
		// getVerifier returns the SDK's current verifier, which replaces the field, and the
		// session settings below are applied to that instance.
		verifier = SpeakerVerifier.getVerifier();
		// sst "verify" selects verification, where enrollment uses "train". mode stays 1, so the
		// passphrase is always sent.
		verifier.setParameter("sst", "verify");
		if (mode == 1) {
			verifier.setParameter("ptxt", passwordText);
		}
		verifier.setParameter("auth_id", authId);
		verifier.setParameter("pwdt", "" + mode);
		
		verifier.startListening(verifierListener);
		
	}

	@Override
	protected void onDestroy() {
		if (null != verifier) {
			verifier.stopListening();
			verifier.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void finish(View v) {
		this.finish();
	}

	public static Button getVoiceButton(VoiceVerIng ac) {
		return ac.voiceButton;
	}


	public static String getPasswordText(VoiceVerIng ac) {
		return ac.passwordText;
	}
	
	public static void showMessage(VoiceVerIng ac,String message) {
		ac.showToast(message);
	}
	
	@Override
	public void onBackPressed() {
		// Back leaves verification and starts PayOrderActivity.
		startActivity(new Intent(this,PayOrderActivity.class));
		finish();
		super.onBackPressed();
	}
	
	/**
	 * Exposes the context field inherited from BaseActivity.
	 */
	public static Context getHostContext(VoiceVerIng ac) {
		return ac.context;
	}
	

}
