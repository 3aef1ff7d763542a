/*
 * Called after GATT services are discovered. It reads the supported services from the activity's
 * BluetoothLeClass and passes them to handleGattServices; the gatt argument is not used.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;

import com.ixrolix.beehive.base.BluetoothLeClass.OnServiceDiscoverListener;
import com.ixrolix.beehive.ui.HomeActivity;

public class ServiceDiscoverListener implements OnServiceDiscoverListener
{
	public ServiceDiscoverListener(HomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onServiceDiscover(BluetoothGatt gatt)
	{
		HomeActivity.handleGattServices(activity, HomeActivity.getBluetoothLeClass(activity).getSupportedGattServices());
	}
	
	final HomeActivity activity;
}
