/*
 * Runs the verify button. Every press highlights it, prompts for the passphrase and starts
 * verification through verVoice, and a release restores the default background.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.pay.VoiceVerIng;

public class VoiceVerifyTouchListener implements View.OnTouchListener {
	final VoiceVerIng verIngActivity;

	public VoiceVerifyTouchListener(VoiceVerIng ing) {
		verIngActivity = ing;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			VoiceVerIng.getVoiceButton(verIngActivity).setBackgroundResource(R.drawable.voice_input_select);
			VoiceVerIng.showMessage(verIngActivity, "请读：" + VoiceVerIng.getPasswordText(verIngActivity));
			verIngActivity.verVoice(v);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			VoiceVerIng.getVoiceButton(verIngActivity).setBackgroundResource(R.drawable.voice_input_default);
		}
		// Returning false lets the view's other touch handling still run.
		return false;
	}
}
