/*
 * Shows on the verification screen whether its speech engine initialised, and adds the error code
 * to the message when it did not.
 */
package unnamed;

import com.ixrolix.beehive.pay.VoiceVerIng;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;

public class VoiceVerifyInitListener implements InitListener {
	final VoiceVerIng verIngActivity;

	public VoiceVerifyInitListener(VoiceVerIng ing) {
		verIngActivity = ing;
	}

	@Override
	public void onInit(int errorCode) {
		if (ErrorCode.SUCCESS == errorCode)
			VoiceVerIng.showMessage(verIngActivity, "引擎初始化成功");
		else {
			VoiceVerIng.showMessage(verIngActivity, "引擎初始化失败，错误码：" + errorCode);
		}
	}
}
