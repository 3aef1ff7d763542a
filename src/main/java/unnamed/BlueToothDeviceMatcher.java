/*
 * Runs on the UI thread for one scanned device and checks whether it is the rented car's Bluetooth
 * unit. The device name must equal the token that FCMWUtils derives from the activity's stored
 * auth code. On a match the device is stored, a connection to its address starts, scanning stops
 * and the progress dialog closes; other devices are ignored.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.utils.FCMWUtils;
import com.lidroid.xutils.util.LogUtils;

class BlueToothDeviceMatcher implements Runnable
{
	BlueToothDeviceMatcher(BlueToothScanCallback callback, BluetoothDevice device)
	{
		owner = callback;
		this.device = device;
	}

	@Override
	public void run()
	{
		String auth = FCMWUtils.getBlueToothAuthToken(HomeActivity.getAuthCode(owner.activity));//mCarAuthToken
		LogUtils.d("修改后的授权码"+auth);
		// String.equals returns false for a null device name, so unnamed devices never match.
		if (auth.equals(device.getName()))
		{
			HomeActivity.setBluetoothDevice(owner.activity, device);
			HomeActivity.getBluetoothLeClass(owner.activity).connect(HomeActivity.getBluetoothDevice(owner.activity).getAddress()); //建立连接
			HomeActivity.scanLeDevice(owner.activity, false);
			HomeActivity.closeProgress(owner.activity);
		}
	}
	
	private final BluetoothDevice device;
	final BlueToothScanCallback owner;
}
