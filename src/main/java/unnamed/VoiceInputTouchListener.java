/*
 * Drives the registration voice button. Each press adds to btdowntime, highlights the button,
 * starts recording only while successnum is still 0, and prompts for the phrase. A release sets
 * btup and restores the button.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.pay.VoiceInputzc;

public class VoiceInputTouchListener implements View.OnTouchListener {
	final VoiceInputzc inputActivity;

	public VoiceInputTouchListener(VoiceInputzc inputzc) {
		inputActivity = inputzc;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// btup is reset on every touch event, so it stays true only after a release.
		inputActivity.btup = false;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			inputActivity.btdowntime++;
			VoiceInputzc.getVoiceButton(inputActivity).setBackgroundResource(R.drawable.voice_input_select);
			if (inputActivity.successnum == 0)
				inputActivity.inputVoice(v);
			VoiceInputzc.showMessage(inputActivity, "请读：" + VoiceInputzc.getPasswordText(inputActivity));
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			inputActivity.btup = true;
			VoiceInputzc.getVoiceButton(inputActivity).setBackgroundResource(R.drawable.voice_input_default);
		}
		// Returning false leaves the event to the view's other handlers.
		return false;
	}
}
