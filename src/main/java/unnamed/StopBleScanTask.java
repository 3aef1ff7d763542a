/*
 * Ends a Bluetooth LE scan: clears the scanning flag, stops the scan and rebuilds the options
 * menu.
 */
package unnamed;

import com.ixrolix.beehive.ui.HomeActivity;

public class StopBleScanTask implements Runnable {
	final HomeActivity activity;
	
	public StopBleScanTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HomeActivity.setScanning(activity, false);
		// stopLeScan needs the same callback instance that started the scan.
		HomeActivity.getBluetoothAdapter(activity).stopLeScan(HomeActivity.getLeScanCallback(activity));
		activity.invalidateOptionsMenu();
	}

}
