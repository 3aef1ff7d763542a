/*
 * Receives each BLE scan result and posts a BlueToothDeviceMatcher for that device to the
 * activity's UI thread, where the matching and UI work run; the rssi and scan record are ignored.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.ixrolix.beehive.ui.HomeActivity;

public class BlueToothScanCallback implements BluetoothAdapter.LeScanCallback
{
	public BlueToothScanCallback(HomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord)
	{
		activity.runOnUiThread(new BlueToothDeviceMatcher(this, device));
	}
	
	final HomeActivity activity;
}
