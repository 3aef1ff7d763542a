/*
 * Speech listener for the voice-registration screen. Buffered data is decoded as a string, and in
 * mode 1 a JSON object with a txt_pwd key sets the screen's password phrase. Completion errors
 * other than success are shown as a message.
 */
package unnamed;

import android.os.Bundle;

import com.ixrolix.beehive.pay.VoiceInputzc;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechListener;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceInputSpeechListener implements SpeechListener {
	final VoiceInputzc inputActivity;

	public VoiceInputSpeechListener(VoiceInputzc inputzc) {
		inputActivity = inputzc;
	}

	@Override
	public void onEvent(int eventType, Bundle params) {

	}

	@Override
	public void onBufferReceived(byte[] buff) {
		// This uses the platform default charset.
		String result = new String(buff);
		switch (VoiceInputzc.getMode(inputActivity)) {
		case 1: {
			try {
				if (new JSONObject(result).has("txt_pwd")) {
					// The phrase is a fixed string, and the txt_pwd value itself is not read.
					VoiceInputzc.setPasswordText(inputActivity,"芝麻开门");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCompleted(SpeechError error) {
		if (null != error && error.getErrorCode() != ErrorCode.SUCCESS) {
			VoiceInputzc.showMessage(inputActivity, "获取失败：" + error.getErrorCode());
		}

	}
}
