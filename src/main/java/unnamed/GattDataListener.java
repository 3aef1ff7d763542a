package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Message;

import com.ixrolix.beehive.base.BluetoothLeClass.OnDataAvailableListener;
import com.ixrolix.beehive.base.LockData;
import com.ixrolix.beehive.ui.HomeActivity;

/**
 * Reads the T-Box's reply packets (LockData's format, one data byte: 1 success, 2 failure) and
 * posts each to the activity's uiHandler as what = command, obj = the result byte. It runs on the
 * Bluetooth thread, so it only posts. Anything that is not a reply (such as the command just
 * written, read back) is ignored.
 */
public class GattDataListener implements OnDataAvailableListener {
	final HomeActivity activity;

	public GattDataListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		if (status == BluetoothGatt.GATT_SUCCESS)
			handleReply(characteristic.getValue());
	}

	@Override
	public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
		handleReply(characteristic.getValue());
	}

	private void handleReply(byte[] value) {
		LockData reply = LockData.parse(value);
		if (reply == null || reply.getData().length != 1)
			return;
		Message msg = Message.obtain(activity.uiHandler, reply.getCommand(), Byte.valueOf(reply.getData()[0]));
		msg.sendToTarget();
	}
}
