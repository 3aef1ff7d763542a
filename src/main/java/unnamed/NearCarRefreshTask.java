/*
 * Runnable that starts the home screen's timed refresh of nearby cars when it runs.
 */
package unnamed;

import com.ixrolix.beehive.ui.HomeActivity;

public class NearCarRefreshTask implements Runnable {
	final HomeActivity activity;
	
	public NearCarRefreshTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 启动定时器，开始刷新附近车辆
		HomeActivity.startNearCarRefresh(activity);
		
	}
	
}
