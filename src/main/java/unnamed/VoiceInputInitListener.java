/*
 * Reports the speech engine's initialisation outcome on the voice-registration screen: a success
 * message, or a failure message that carries the error code.
 */
package unnamed;

import com.ixrolix.beehive.pay.VoiceInputzc;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;

public class VoiceInputInitListener implements InitListener {
	final VoiceInputzc inputActivity;

	public VoiceInputInitListener(VoiceInputzc inputzc) {
		inputActivity = inputzc;
	}

	@Override
	public void onInit(int errorCode) {
		if (ErrorCode.SUCCESS == errorCode)
			VoiceInputzc.showMessage(inputActivity, "引擎初始化成功");
		else {
			VoiceInputzc.showMessage(inputActivity, "引擎初始化失败，错误码：" + errorCode);
		}
	}
}
