package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for iFlytek's SpeakerVerifier (the voiceprint cloud, not served by Maven Central). The
 * microphone is a stand-in too: whoever speaks reads the pass phrase set as "ptxt". The cloud's
 * voiceprints live for the process, by auth_id.
 * <ul>
 * <li>startListening with sst "train" runs rgn rounds (the parameter as set when listening starts,
 * 5 when unset), each reported by onResult with suc counting up; the last one enrols the auth_id
 * and names the voiceprint (vid). An auth_id that has one already gets MSP_ERROR_ALREADY_EXIST.
 * <li>startListening with sst "verify" passes (ret 0) when the auth_id enrolled with the same pass
 * phrase, fails (ret -1) with another, and gives MSP_ERROR_NOT_FOUND when it never enrolled.
 * <li>sendRequest "que" answers ret 0 when the auth_id has a voiceprint, else ret -1 and
 * MSP_ERROR_NOT_FOUND; "del" removes it.
 * <li>getPasswordList answers the pass phrase set for text passwords (pwdt 1).
 * </ul>
 * Every answer comes on the main thread, after the call returns.
 */
public class SpeakerVerifier {
	private static final Map<String, String[]> voiceprints = new HashMap<String, String[]>();
	private static SpeakerVerifier verifier;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Map<String, String> params = new HashMap<String, String>();
	private int session;

	public static synchronized SpeakerVerifier createVerifier(Context context, final InitListener listener) {
		verifier = new SpeakerVerifier();
		if (listener != null) {
			verifier.handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onInit(ErrorCode.SUCCESS);
				}
			});
		}
		return verifier;
	}

	public static SpeakerVerifier getVerifier() {
		return verifier;
	}

	/** The key "params" with null clears every parameter. */
	public boolean setParameter(String key, String value) {
		if ("params".equals(key) && value == null)
			params.clear();
		else if (value == null)
			params.remove(key);
		else
			params.put(key, value);
		return true;
	}

	public void getPasswordList(final SpeechListener listener) {
		final String phrase = params.get("ptxt");
		final boolean text = "1".equals(params.get("pwdt"));
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!text || phrase == null) {
					listener.onCompleted(new SpeechError(ErrorCode.MSP_ERROR_INVALID_PARA));
					return;
				}
				listener.onBufferReceived(bytes(object("txt_pwd", new JSONArray().put(phrase))));
				listener.onCompleted(null);
			}
		});
	}

	public void sendRequest(final String cmd, final String authId, final SpeechListener listener) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				boolean found;
				synchronized (voiceprints) {
					found = voiceprints.containsKey(authId);
					if ("del".equals(cmd))
						voiceprints.remove(authId);
				}
				listener.onBufferReceived(bytes(object("cmd", cmd, "ret", found ? ErrorCode.SUCCESS : -1)));
				listener.onCompleted(found ? null : new SpeechError(ErrorCode.MSP_ERROR_NOT_FOUND));
			}
		});
	}

	public void startListening(final VerifierListener listener) {
		final int id = ++session;
		final String sst = params.get("sst");
		final String authId = params.get("auth_id");
		final String phrase = params.get("ptxt");
		final int rounds = params.containsKey("rgn") ? Integer.parseInt(params.get("rgn")) : 5;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (id != session)
					return;
				String[] voiceprint;
				synchronized (voiceprints) {
					voiceprint = voiceprints.get(authId);
				}
				if ("train".equals(sst)) {
					if (voiceprint != null) {
						listener.onError(new SpeechError(ErrorCode.MSP_ERROR_ALREADY_EXIST));
						return;
					}
					train(id, listener, authId, phrase, 1, rounds);
				} else if ("verify".equals(sst)) {
					if (voiceprint == null) {
						listener.onError(new SpeechError(ErrorCode.MSP_ERROR_NOT_FOUND));
						return;
					}
					listener.onBeginOfSpeech();
					listener.onEndOfSpeech();
					boolean same = voiceprint[1] == null ? phrase == null : voiceprint[1].equals(phrase);
					listener.onResult(new VerifierResult(same ? ErrorCode.SUCCESS : -1, 0, 0, voiceprint[0]));
				} else {
					listener.onError(new SpeechError(ErrorCode.MSP_ERROR_INVALID_PARA));
				}
			}
		});
	}

	private void train(final int id, final VerifierListener listener, final String authId, final String phrase,
			final int round, final int rounds) {
		listener.onBeginOfSpeech();
		listener.onEndOfSpeech();
		String vid = null;
		if (round == rounds) {
			vid = UUID.nameUUIDFromBytes((authId + "/" + phrase).getBytes()).toString().replace("-", "");
			synchronized (voiceprints) {
				voiceprints.put(authId, new String[] { vid, phrase });
			}
		}
		listener.onResult(new VerifierResult(ErrorCode.SUCCESS, round, rounds, vid));
		if (round < rounds) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (id == session)
						train(id, listener, authId, phrase, round + 1, rounds);
				}
			});
		}
	}

	public void stopListening() {
		session++;
	}

	public void destroy() {
		stopListening();
		params.clear();
	}

	static JSONObject object(Object... keysAndValues) {
		try {
			JSONObject object = new JSONObject();
			for (int i = 0; i < keysAndValues.length; i += 2)
				object.put((String) keysAndValues[i], keysAndValues[i + 1]);
			return object;
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	static byte[] bytes(JSONObject object) {
		return object.toString().getBytes(java.nio.charset.Charset.forName("UTF-8"));
	}
}
