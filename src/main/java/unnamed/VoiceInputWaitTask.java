/*
 * Timer task that leaves the wait screen for the voice-input screen by starting VoiceInputzc and
 * finishing the wait activity.
 */
package unnamed;

import android.content.Intent;

import com.ixrolix.beehive.pay.VoiceInputWait;
import com.ixrolix.beehive.pay.VoiceInputzc;

import java.util.TimerTask;

public class VoiceInputWaitTask extends TimerTask {
	final VoiceInputWait waitActivity;

	public VoiceInputWaitTask(VoiceInputWait voiceInputWait) {
		waitActivity = voiceInputWait;
	}

	@Override
	public void run() {
		// run executes on the Timer's own thread, not the main thread.
		Intent intent = new Intent(waitActivity, VoiceInputzc.class);
		waitActivity.startActivity(intent);
		waitActivity.finish();
	}
}
