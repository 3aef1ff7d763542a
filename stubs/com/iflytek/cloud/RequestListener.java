package com.iflytek.cloud;

import android.os.Bundle;

/**
 * Stand-in for iFlytek's RequestListener: the answer of a face request, as a JSON buffer, then its
 * end.
 */
public interface RequestListener {
	void onEvent(int eventType, Bundle params);

	void onBufferReceived(byte[] buffer);

	void onCompleted(SpeechError error);
}
