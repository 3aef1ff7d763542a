/*
 * Relays BLE GATT callbacks to the listeners held by a BluetoothLeClass, read through its static
 * accessors. Each listener is null-checked and skipped when unset. A new connection notifies the
 * connect listener and then starts service discovery on that instance's BluetoothGatt. The
 * discovery result arrives later in onServicesDiscovered.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.ixrolix.beehive.base.BluetoothLeClass;

public class GattEventHandler
    extends BluetoothGattCallback
{
	final BluetoothLeClass bluetoothLe;

    public GattEventHandler(BluetoothLeClass bluetoothLeClass)
    {
        bluetoothLe = bluetoothLeClass;
    }

    /**
     * Notified characteristic changes go to the data listener's onCharacteristicWrite, with gatt
     * and characteristic passed unchanged.
     */
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic)
    {
        if(BluetoothLeClass.getOnDataAvailableListener(bluetoothLe) != null)
            BluetoothLeClass.getOnDataAvailableListener(bluetoothLe).onCharacteristicWrite(gatt, characteristic);
    }

    /**
     * Forwards a read together with its status, failed reads included, so the listener has to
     * check status itself.
     */
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
    {
        if(BluetoothLeClass.getOnDataAvailableListener(bluetoothLe) != null)
            BluetoothLeClass.getOnDataAvailableListener(bluetoothLe).onCharacteristicRead(gatt, characteristic, status);
    }

    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState)
    {
        // Only the connected and disconnected states are acted on. Connecting and
        // disconnecting states are ignored, and so is status.
        if(newState == BluetoothProfile.STATE_CONNECTED)
        {
            // The listener is called before discovery starts, so services are not yet known when
            // it runs.
            if(BluetoothLeClass.getOnConnectListener(bluetoothLe) != null)
                BluetoothLeClass.getOnConnectListener(bluetoothLe).onConnect(gatt);
            Log.i(BluetoothLeClass.getTag(), "Connected to GATT server.");
            // discoverServices() runs inside the log argument, so deleting this log line would
            // also stop discovery from starting. The boolean only reports whether discovery began.
            Log.i(BluetoothLeClass.getTag(), "Attempting to start service discovery:" + BluetoothLeClass.getBluetoothGatt(bluetoothLe).discoverServices());
        } else
        {
            if(newState == BluetoothProfile.STATE_DISCONNECTED)
            {
                if(BluetoothLeClass.getOnDisconnectListener(bluetoothLe) != null)
                    BluetoothLeClass.getOnDisconnectListener(bluetoothLe).onDisconnect(gatt);
                Log.i(BluetoothLeClass.getTag(), "Disconnected from GATT server.");
                return;
            }
        }
    }

    public void onServicesDiscovered(BluetoothGatt gatt, int status)
    {
        // Any failure, or a success with no listener set, is only logged.
        if(status == BluetoothGatt.GATT_SUCCESS && BluetoothLeClass.getOnServiceDiscoverListener(bluetoothLe) != null)
        {
            BluetoothLeClass.getOnServiceDiscoverListener(bluetoothLe).onServiceDiscover(gatt);
            return;
        } else
        {
            Log.w(BluetoothLeClass.getTag(), "onServicesDiscovered received: " + status);
            return;
        }
    }
}
