package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for iFlytek's FaceRequest (the face cloud, not served by Maven Central). Faces live for
 * the process, by auth_id. sendRequest with sst "reg" registers the image for the auth_id and
 * answers the group id (gid) drawn from the image's bytes; an auth_id that has a face already is
 * refused (MSP_ERROR_ALREADY_EXIST) unless property is "del", which replaces it. sst "verify"
 * answers verf true when the image gives the gid registered for the auth_id (MSP_ERROR_NOT_FOUND
 * when none is). Answers come on the main thread, after the call returns, as JSON buffers.
 */
public class FaceRequest {
	private static final Map<String, String> faces = new HashMap<String, String>();

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Map<String, String> params = new HashMap<String, String>();
	private int request;

	public FaceRequest(Context context) {
	}

	public boolean setParameter(String key, String value) {
		if (value == null)
			params.remove(key);
		else
			params.put(key, value);
		return true;
	}

	public int sendRequest(final byte[] image, final RequestListener listener) {
		final int id = ++request;
		final String sst = params.get("sst");
		final String authId = params.get("auth_id");
		final boolean replace = "del".equals(params.get("property"));
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (id != request)
					return;
				if (image == null || image.length == 0 || authId == null) {
					listener.onCompleted(new SpeechError(ErrorCode.MSP_ERROR_INVALID_DATA));
					return;
				}
				String gid = gid(image);
				if ("reg".equals(sst)) {
					int ret;
					synchronized (faces) {
						ret = faces.containsKey(authId) && !replace ? ErrorCode.MSP_ERROR_ALREADY_EXIST : ErrorCode.SUCCESS;
						if (ret == ErrorCode.SUCCESS)
							faces.put(authId, gid);
					}
					listener.onBufferReceived(SpeakerVerifier.bytes(ret == ErrorCode.SUCCESS
							? SpeakerVerifier.object("sst", sst, "ret", ret, "rst", "success", "gid", gid)
							: SpeakerVerifier.object("sst", sst, "ret", ret, "rst", "fail")));
					listener.onCompleted(null);
				} else if ("verify".equals(sst)) {
					String registered;
					synchronized (faces) {
						registered = faces.get(authId);
					}
					if (registered == null) {
						listener.onCompleted(new SpeechError(ErrorCode.MSP_ERROR_NOT_FOUND));
						return;
					}
					listener.onBufferReceived(SpeakerVerifier.bytes(SpeakerVerifier.object("sst", sst, "ret",
							ErrorCode.SUCCESS, "rst", "success", "verf", registered.equals(gid))));
					listener.onCompleted(null);
				} else {
					listener.onCompleted(new SpeechError(ErrorCode.MSP_ERROR_INVALID_PARA));
				}
			}
		});
		return ErrorCode.SUCCESS;
	}

	public void cancel() {
		request++;
	}

	private static String gid(byte[] image) {
		try {
			StringBuilder gid = new StringBuilder("wfr");
			byte[] digest = MessageDigest.getInstance("SHA-1").digest(image);
			for (int i = 0; i < 8; i++)
				gid.append(String.format("%02x", digest[i]));
			return gid.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
