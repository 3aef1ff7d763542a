/*
 * Runs voiceprint enrollment with the iFlytek SpeakerVerifier. onCreate sets up the speech SDK
 * with the app id, builds the account id from the stored mobile number, fixes the passphrase and
 * creates the verifier, then passes the button's touches to VoiceInputTouchListener. inputVoice
 * configures a training session and starts listening, and results go to the speech and verifier
 * listeners built from this activity. Helpers reach private state through the static accessors,
 * and onDestroy releases the verifier.
 */
package com.ixrolix.beehive.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.iflytek.cloud.SpeakerVerifier;
import com.iflytek.cloud.SpeechListener;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.VerifierListener;

import unnamed.VoiceInputInitListener;
import unnamed.VoiceInputSpeechListener;
import unnamed.VoiceInputTouchListener;
import unnamed.VoiceInputVerifierListener;

public class VoiceInputzc extends BaseActivity implements View.OnClickListener {
	private SpeakerVerifier verifier;
	private Toast toast;
	private TextView hintText;
	private Button voiceButton;
	/**
	 * Only initToast assigns this field, and it always sets 1, so inputVoice always takes the
	 * text-passphrase branch.
	 */
	private int mode = 1;
	private String authId = "";
	private String passwordText = "";
	public int successnum = 0;
	public int btdowntime = 0;
	public boolean btup = false;

	SpeechListener speechListener = new VoiceInputSpeechListener(this);

	VerifierListener verifierListener = new VoiceInputVerifierListener(this);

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
		setContentView(R.layout.pay_voice_upper_composition);
		hintText = (TextView) findViewById(R.id.tv_voice_hint);
		voiceButton = (Button) findViewById(R.id.btn_voice);
		SpeechUtility.createUtility(this, "appid=" + getString(R.string.app_id));
		// sp.getLong falls back to 0, so a missing mobileNo gives "m0", while a stored 12345 gives
		// "m12345".
		authId = "m" + sp.getLong("mobileNo", 0);
		passwordText = "芝麻开门";// 固定的声纹口令
		initToast();
		
		verifier = SpeakerVerifier.createVerifier(VoiceInputzc.this,
				new VoiceInputInitListener(this));

		voiceButton.setOnTouchListener(new VoiceInputTouchListener(this));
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
	
	

	public void inputVoice(View v) {
		// Resetting "params" to null clears earlier settings, so each press starts with no
		// leftover values from a previous session.
		verifier.setParameter("params", null);
		String path = Environment.getExternalStorageDirectory()
				.getAbsolutePath();
		verifier.setParameter("isv_audio_path", path);

		if (mode == 1) {
			// An empty passphrase stops here with a toast, and listening never starts.
			if (TextUtils.isEmpty(passwordText)) {
				showToast("请获取密码后进行操作");
				return;
			}
			verifier.setParameter("ptxt", passwordText);
		}

		verifier.setParameter("auth_id", authId);
		verifier.setParameter("sst", "train");
		verifier.setParameter("pwdt", "" + mode);
		// The password list request reports to speechListener, while startListening below begins a
		// training recording whose results reach verifierListener.
		verifier.getPasswordList(speechListener);
		verifier.setParameter("rgn", "2");
		verifier.startListening(verifierListener);

	}

	@Override
	protected void onDestroy() {
		// The field is null when onCreate never reached createVerifier. Listening is stopped
		// before the verifier is destroyed.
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

	/**
	 * These static accessors give any code holding an instance read or write access to otherwise
	 * private fields.
	 */
	public static Button getVoiceButton(VoiceInputzc ac) {
		return ac.voiceButton;
	}

	public static TextView getHintText(VoiceInputzc ac) {
		return ac.hintText;
	}

	public static String getPasswordText(VoiceInputzc ac) {
		return ac.passwordText;
	}
	public static int getMode(VoiceInputzc ac) {
		return ac.mode;
	}
	
	public static void showMessage(VoiceInputzc ac,String message) {
		ac.showToast(message);
	}
	
	public static void setPasswordText(VoiceInputzc ac,String passwordText) {
		ac.passwordText=passwordText;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed already finishes this screen, and the explicit start sends the user
		// back to VoiceStartzc.
		startActivity(new Intent(this, VoiceStartzc.class));
		this.finish();
	}

}
