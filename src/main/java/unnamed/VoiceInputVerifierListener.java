/*
 * Handles registration results for the voice-input screen and decides which screen follows. Each
 * successful result records its count in successnum, which VoiceInputTouchListener checks before
 * starting a new recording. It then finishes to VoiceFinishzc, shows the hint, or finishes to
 * VoiceInputzcFail. Failed results also go to VoiceInputzcFail.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.ixrolix.beehive.pay.VoiceFinishzc;
import com.ixrolix.beehive.pay.VoiceInputzc;
import com.ixrolix.beehive.pay.VoiceInputzcFail;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.VerifierListener;
import com.iflytek.cloud.VerifierResult;

public class VoiceInputVerifierListener implements VerifierListener {
	final VoiceInputzc inputActivity;

	public VoiceInputVerifierListener(VoiceInputzc inputzc) {
		inputActivity = inputzc;
	}

	@Override
	public void onVolumeChanged(int volume) {

	}

	@Override
	public void onResult(VerifierResult result) {
		if (result.ret == ErrorCode.SUCCESS) {
			Log.e("注册成功次数：", String.valueOf(result.suc));
			inputActivity.successnum = result.suc;
			// On the second press with the button released, any count short of rgn fails, so suc 1
			// of rgn 3 goes to the failure screen.
			if (inputActivity.btdowntime == 2
					&& inputActivity.btup == true
					&& result.suc != result.rgn) {
				Intent intent = new Intent(inputActivity,
						VoiceInputzcFail.class);
				inputActivity.startActivity(intent);
				inputActivity.finish();
			} else if (result.suc == result.rgn) {
				Log.e("获取科大声纹：", result.vid);
				Intent intent = new Intent(inputActivity, VoiceFinishzc.class);
				inputActivity.startActivity(intent);
				inputActivity.finish();
			} else if (result.suc == 1) {
				VoiceInputzc.getHintText(inputActivity).setVisibility(View.VISIBLE); // 表示已录音次数
			} else {
				Intent intent = new Intent(inputActivity,
						VoiceInputzcFail.class);
				inputActivity.startActivity(intent);
				inputActivity.finish();
			}
		} else {
			Intent intent = new Intent(inputActivity, VoiceInputzcFail.class);
			inputActivity.startActivity(intent);
			inputActivity.finish();
		}
	}

	@Override
	public void onError(SpeechError error) {
		// An existing voiceprint gets its own message. Every other code is shown raw, and the screen
		// stays open.
		if (error.getErrorCode() == ErrorCode.MSP_ERROR_ALREADY_EXIST) {
			VoiceInputzc.showMessage(inputActivity, "声纹已存在，请删除后注册");
		} else
			VoiceInputzc.showMessage(inputActivity, "onError Code：" + error.getErrorCode());

	}

	@Override
	public void onEndOfSpeech() {

	}

	@Override
	public void onBeginOfSpeech() {

	}

	@Override
	public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

	}
}
