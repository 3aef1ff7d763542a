/*
 * Each run adds one to the rent minute count, shows the time elapsed since the stored start time
 * in the driven-time text, and then calls startRentTimer.
 */
package unnamed;

import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.utils.FCMWUtils;

public class DriveTimeUpdater implements Runnable
{
	public DriveTimeUpdater(HomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		HomeActivity.setRentMinutes(activity, HomeActivity.getRentMinutes(activity) + 1);
		// A missing startTime preference defaults to 0, so the elapsed span becomes the whole
		// current epoch time.
		String date = FCMWUtils.changeToDate(System.currentTimeMillis() - HomeActivity.getSharedPrefs(activity).getLong("startTime", 0L));
		HomeActivity.getDrivenTimeText(activity).setText("您已驾驶了" + date);
		HomeActivity.startRentTimer(activity);
	}
	
	final HomeActivity activity;
}
