package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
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
     * Notifications are forwarded to the listener's onCharacteristicWrite, not to a separate
     * changed callback.
     */
    public void onCharacteristicChanged(BluetoothGatt bluetoothgatt, BluetoothGattCharacteristic bluetoothgattcharacteristic)
    {
        if(BluetoothLeClass.getOnDataAvailableListener(bluetoothLe) != null)
            BluetoothLeClass.getOnDataAvailableListener(bluetoothLe).onCharacteristicWrite(bluetoothgatt, bluetoothgattcharacteristic);
    }

    public void onCharacteristicRead(BluetoothGatt bluetoothgatt, BluetoothGattCharacteristic bluetoothgattcharacteristic, int i)
    {
        if(BluetoothLeClass.getOnDataAvailableListener(bluetoothLe) != null)
            BluetoothLeClass.getOnDataAvailableListener(bluetoothLe).onCharacteristicRead(bluetoothgatt, bluetoothgattcharacteristic, i);
    }

    public void onConnectionStateChange(BluetoothGatt bluetoothgatt, int i, int j)
    {
        // 2 and 0 are the platform's connected and disconnected states. Connecting and
        // disconnecting states are ignored, and so is status i.
        if(j == 2)
        {
            // The connect listener runs before service discovery starts. Discovery's outcome
            // arrives later in onServicesDiscovered.
            if(BluetoothLeClass.getOnConnectListener(bluetoothLe) != null)
                BluetoothLeClass.getOnConnectListener(bluetoothLe).onConnect(bluetoothgatt);
            Log.i(BluetoothLeClass.getTag(), "Connected to GATT server.");
            Log.i(BluetoothLeClass.getTag(), (new StringBuilder("Attempting to start service discovery:")).append(BluetoothLeClass.getBluetoothGatt(bluetoothLe).discoverServices()).toString());
        } else
        {
            if(j == 0)
            {
                if(BluetoothLeClass.getOnDisconnectListener(bluetoothLe) != null)
                    BluetoothLeClass.getOnDisconnectListener(bluetoothLe).onDisconnect(bluetoothgatt);
                Log.i(BluetoothLeClass.getTag(), "Disconnected from GATT server.");
                return;
            }
        }
    }

    public void onServicesDiscovered(BluetoothGatt bluetoothgatt, int i)
    {
        // Status 0 is GATT_SUCCESS. Any failure, or a success with no listener set, is only
        // logged.
        if(i == 0 && BluetoothLeClass.getOnServiceDiscoverListener(bluetoothLe) != null)
        {
            BluetoothLeClass.getOnServiceDiscoverListener(bluetoothLe).onServiceDiscover(bluetoothgatt);
            return;
        } else
        {
            Log.w(BluetoothLeClass.getTag(), (new StringBuilder("onServicesDiscovered received: ")).append(i).toString());
            return;
        }
    }
}
