/*
 * When scheduled on a Timer, replaces the verification wait screen with VoiceVerIng. The new
 * screen starts before the wait activity finishes.
 */
package unnamed;

import android.content.Intent;

import com.ixrolix.beehive.pay.VoiceVerIng;
import com.ixrolix.beehive.pay.VoiceVerWait;

import java.util.TimerTask;

public class VoiceVerWaitTask extends TimerTask{
	final VoiceVerWait waitActivity;

	public VoiceVerWaitTask(VoiceVerWait voiceVerWait) { 
		waitActivity = voiceVerWait;
	}
	
	@Override
	public void run() {
		Intent intent = new Intent(waitActivity, VoiceVerIng.class);
		waitActivity.startActivity(intent);
		waitActivity.finish();
	}
}
