package com.ixrolix.beehive.base;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.util.Log;

import java.util.List;

import unnamed.GattEventHandler;

/**
 * 低功耗蓝牙（BLE）连接：连接车载 T-Box 的 GATT 服务，读写特征值；
 * 连接、断开、发现服务和收到数据经各自的监听器交给调用者（回调由 GattEventHandler 分发）。
 */
@SuppressLint("MissingPermission")
public class BluetoothLeClass {
	private static final String TAG = BluetoothLeClass.class.getSimpleName();

	/** 发现服务 */
	public interface OnServiceDiscoverListener {
		void onServiceDiscover(BluetoothGatt gatt);
	}

	/** 读到特征值，或收到特征值的通知 */
	public interface OnDataAvailableListener {
		void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);

		void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);
	}

	/** 已连接 */
	public interface OnConnectListener {
		void onConnect(BluetoothGatt gatt);
	}

	/** 已断开 */
	public interface OnDisconnectListener {
		void onDisconnect(BluetoothGatt gatt);
	}

	private final Context context;
	private BluetoothAdapter bluetoothAdapter;
	private BluetoothGatt bluetoothGatt;
	private String deviceAddress;
	private OnServiceDiscoverListener onServiceDiscoverListener;
	private OnDataAvailableListener onDataAvailableListener;
	private OnConnectListener onConnectListener;
	private OnDisconnectListener onDisconnectListener;

	public BluetoothLeClass(Context context) {
		this.context = context;
	}

	/** 取得蓝牙适配器，没有时返回 false */
	public boolean initialize() {
		BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
		if (manager == null) {
			Log.e(TAG, "Unable to initialize BluetoothManager.");
			return false;
		}
		bluetoothAdapter = manager.getAdapter();
		if (bluetoothAdapter == null) {
			Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
			return false;
		}
		return true;
	}

	/** 连接指定地址的设备；同一设备已有连接时重新连接 */
	public boolean connect(String address) {
		if (bluetoothAdapter == null || address == null) {
			Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
			return false;
		}
		if (address.equals(deviceAddress) && bluetoothGatt != null) {
			return bluetoothGatt.connect();
		}
		BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
		if (device == null) {
			Log.w(TAG, "Device not found.  Unable to connect.");
			return false;
		}
		bluetoothGatt = device.connectGatt(context, false, new GattEventHandler(this));
		deviceAddress = address;
		return bluetoothGatt != null;
	}

	public void disconnect() {
		if (bluetoothAdapter != null && bluetoothGatt != null)
			bluetoothGatt.disconnect();
	}

	public void close() {
		if (bluetoothGatt != null) {
			bluetoothGatt.close();
			bluetoothGatt = null;
			deviceAddress = null;
		}
	}

	public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
		if (bluetoothGatt != null)
			bluetoothGatt.readCharacteristic(characteristic);
	}

	public void writeCharacteristic(BluetoothGattCharacteristic characteristic) {
		if (bluetoothGatt != null)
			bluetoothGatt.writeCharacteristic(characteristic);
	}

	/** 打开或关闭特征值的通知 */
	public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
		if (bluetoothGatt != null)
			bluetoothGatt.setCharacteristicNotification(characteristic, enabled);
	}

	/** 已发现的服务，未连接时为 null */
	public List<BluetoothGattService> getSupportedGattServices() {
		return bluetoothGatt == null ? null : bluetoothGatt.getServices();
	}

	public void setOnServiceDiscoverListener(OnServiceDiscoverListener listener) {
		onServiceDiscoverListener = listener;
	}

	public void setOnDataAvailableListener(OnDataAvailableListener listener) {
		onDataAvailableListener = listener;
	}

	public void setOnConnectListener(OnConnectListener listener) {
		onConnectListener = listener;
	}

	public void setOnDisconnectListener(OnDisconnectListener listener) {
		onDisconnectListener = listener;
	}

	public static OnServiceDiscoverListener getOnServiceDiscoverListener(BluetoothLeClass b) {
		return b.onServiceDiscoverListener;
	}

	public static OnDataAvailableListener getOnDataAvailableListener(BluetoothLeClass b) {
		return b.onDataAvailableListener;
	}

	public static OnConnectListener getOnConnectListener(BluetoothLeClass b) {
		return b.onConnectListener;
	}

	public static OnDisconnectListener getOnDisconnectListener(BluetoothLeClass b) {
		return b.onDisconnectListener;
	}

	public static BluetoothGatt getBluetoothGatt(BluetoothLeClass b) {
		return b.bluetoothGatt;
	}

	public static String getTag() {
		return TAG;
	}
}
