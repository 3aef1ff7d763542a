/*
 * Routes voice verification outcomes. A result with ret 0 replaces the screen with VoiceVerSuc,
 * any other ret replaces it with VoiceVerFail, and the verifying activity finishes either way.
 * Errors only raise short toasts, with a register-first prompt for a not-found code, and leave the
 * screen open.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ixrolix.beehive.pay.VoiceVerFail;
import com.ixrolix.beehive.pay.VoiceVerIng;
import com.ixrolix.beehive.pay.VoiceVerSuc;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.VerifierListener;
import com.iflytek.cloud.VerifierResult;

public class VoiceVerifyVerifierListener implements VerifierListener {
	final VoiceVerIng verIngActivity;

	public VoiceVerifyVerifierListener(VoiceVerIng ing) {
		verIngActivity = ing;
	}

	@Override
	public void onVolumeChanged(int volume) {

	}

	@Override
	public void onResult(VerifierResult result) {

		if (result.ret == 0) {
			Intent intent = new Intent(verIngActivity, VoiceVerSuc.class);
			verIngActivity.startActivity(intent);
			verIngActivity.finish();
		} else {
			// Any nonzero ret, not only one particular code, leads to the failure screen.
			Intent intent = new Intent(verIngActivity, VoiceVerFail.class);
			verIngActivity.startActivity(intent);
			verIngActivity.finish();
		}
	}

	@Override
	public void onError(SpeechError error) {
		switch (error.getErrorCode()) {
		// MSP_ERROR_NOT_FOUND gets a toast asking the user to register before verifying, and every
		// other code is shown as its raw number.
		case ErrorCode.MSP_ERROR_NOT_FOUND:
			Toast.makeText(VoiceVerIng.getHostContext(verIngActivity), "请 先注册 后验证", Toast.LENGTH_SHORT).show();
			break;
		default:
			Toast.makeText(VoiceVerIng.getHostContext(verIngActivity), "onError Code：" + error.getErrorCode(),
					Toast.LENGTH_SHORT).show();
			break;
		}
	}

	@Override
	public void onEndOfSpeech() {
		// 此回调表示：检测到了语音尾点，已经进入识别过程，不应再有语音输入
	}

	@Override
	public void onBeginOfSpeech() {
		// 此回调表示：sdk内部录音机已经准备好了，可以开始语音输入
	}

	@Override
	public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

	}
}
