package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for iFlytek's SpeechSynthesizer (a cloud speech engine, not served by Maven Central).
 * It "speaks" by writing each text to the log under the tag SpeechSynthesizer: onSpeakBegin comes
 * at once, onCompleted when the text would have been read (a quarter second a character), unless
 * stopSpeaking or another text cuts it short.
 */
public class SpeechSynthesizer {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Runnable completion;

	public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
		SpeechSynthesizer synthesizer = new SpeechSynthesizer();
		if (listener != null) {
			synthesizer.handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onInit(ErrorCode.SUCCESS);
				}
			});
		}
		return synthesizer;
	}

	/** Voice, speed, volume and the like change nothing in the log. */
	public boolean setParameter(String key, String value) {
		return true;
	}

	public int startSpeaking(String text, final SynthesizerListener listener) {
		if (text == null || text.length() == 0)
			return ErrorCode.MSP_ERROR_INVALID_PARA;
		stopSpeaking();
		Log.i("SpeechSynthesizer", text);
		listener.onSpeakBegin();
		completion = new Runnable() {
			@Override
			public void run() {
				completion = null;
				listener.onSpeakProgress(100, 0, 0);
				listener.onCompleted(null);
			}
		};
		handler.postDelayed(completion, 250L * text.length());
		return ErrorCode.SUCCESS;
	}

	public void stopSpeaking() {
		if (completion != null) {
			handler.removeCallbacks(completion);
			completion = null;
		}
	}
}
