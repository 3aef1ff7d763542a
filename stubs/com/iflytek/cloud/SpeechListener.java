package com.iflytek.cloud;

import android.os.Bundle;

/**
 * Stand-in for iFlytek's SpeechListener: the answer of a request, as a JSON buffer, then its end.
 */
public interface SpeechListener {
	void onEvent(int eventType, Bundle params);

	void onBufferReceived(byte[] buffer);

	void onCompleted(SpeechError error);
}
