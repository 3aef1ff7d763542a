package com.iflytek.cloud;

import android.os.Bundle;

/**
 * Stand-in for iFlytek's VerifierListener: the course of a voiceprint session.
 */
public interface VerifierListener {
	void onVolumeChanged(int volume);

	void onResult(VerifierResult result);

	void onError(SpeechError error);

	void onEndOfSpeech();

	void onBeginOfSpeech();

	void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
