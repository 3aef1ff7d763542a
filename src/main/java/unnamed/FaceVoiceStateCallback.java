package unnamed;

import android.util.Log;

import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.domain.FaceVoiceState;
import com.ixrolix.beehive.pay.PayOrderActivity;

public class FaceVoiceStateCallback implements DataCallBack {
	final PayOrderActivity payActivity;

	public FaceVoiceStateCallback(PayOrderActivity payOrderActivity) {
		payActivity = payOrderActivity;
	}

	/**
	 * Only result code "10000" stores face_info as the activity's face group id. Other codes leave
	 * it unchanged, and a null code throws.
	 */
	public void handleFaceVoiceState(FaceVoiceState mFaceVoiceState) {
		if (mFaceVoiceState.getResult().equals("10000")) {
			PayOrderActivity.setFaceGroupId(payActivity, mFaceVoiceState
					.getFace_info());
			Log.e("gid", PayOrderActivity.getFaceGroupId(payActivity));
		}
	}

	@Override
	public void processData(Object object) {
		handleFaceVoiceState((FaceVoiceState) object);
	}

}
