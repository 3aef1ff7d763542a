package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.ixrolix.beehive.utils.TTSController;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechListener;

/**
 * Speech request listener kept by TTSController; it only logs a request that ended in an error.
 */
public class TtsSpeechListener implements SpeechListener {
	public TtsSpeechListener(TTSController controller) {
	}

	@Override
	public void onEvent(int eventType, Bundle params) {
	}

	@Override
	public void onBufferReceived(byte[] buffer) {
	}

	@Override
	public void onCompleted(SpeechError error) {
		if (error != null) {
			Log.e("TTSController", error.getPlainDescription(true));
		}
	}
}
