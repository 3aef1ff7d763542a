/*
 * Runnable that asks the activity's BLE helper to read one GATT characteristic.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;

import com.ixrolix.beehive.ui.HomeActivity;

public class ReadCharacteristicTask implements Runnable {
	final HomeActivity activity;
	/**
	 * Fixed at construction; this same characteristic is read each time run is called.
	 */
	private final BluetoothGattCharacteristic characteristic;

	public ReadCharacteristicTask(HomeActivity activity,
			BluetoothGattCharacteristic characteristic) {
		this.activity = activity;
		this.characteristic = characteristic;
	}

	@Override
	public void run() {
		HomeActivity.getBluetoothLeClass(activity)
		.readCharacteristic(this.characteristic);
	}
	
}
