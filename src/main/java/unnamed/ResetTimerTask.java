/*
 * Timer task that sets HomeActivity's static back-pressed flag to false when it fires; it runs on
 * the Timer's thread, not the UI thread.
 */
package unnamed;

import com.ixrolix.beehive.ui.HomeActivity;

import java.util.TimerTask;

public class ResetTimerTask extends TimerTask
{
	public ResetTimerTask(HomeActivity homeActivity)
	{
		activity = homeActivity;
	}

	@Override
	public void run()
	{
		HomeActivity.setBackPressed(false);
	}
	
	final HomeActivity activity;
}
