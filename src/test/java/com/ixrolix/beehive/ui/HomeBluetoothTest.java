/*
 * Tests car commands sent over Bluetooth LE to a simulated T-Box from `server.TBox`, reusing
 * HomeTest's rent helpers and backend. `inRange` makes the app's running scan find the T-Box and
 * routes each GATT write to the T-Box, whose reply comes back as a characteristic change. It must
 * run after the app has started scanning, because it only reports to scan callbacks that are
 * already registered. The second test lets the scan time out and takes both retry paths from the
 * timeout dialog.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import server.TBox;

public class HomeBluetoothTest extends HomeTest {

	@Before
	public void aPhoneWithBluetoothLe() {
		// Runs before each test so that the app finds the LE feature and takes the Bluetooth path.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
	}

	/**
	 * The radio between the phone and the car's T-Box: the T-Box answers the phone's scan and takes
	 * its connection with its key service; each command the phone writes reaches the T-Box, whose
	 * answer comes back as a notification.
	 */
	private static void inRange(final TBox tbox) {
		// Posting to the main looper delays connections and replies until the next idle, so they
		// never run inside the app's own call.
		final Handler air = new Handler(Looper.getMainLooper());
		BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		BluetoothDevice device = adapter.getRemoteDevice(tbox.address);
		shadowOf(device).setName(tbox.name());
		// Runs when the app opens a GATT connection to this device.
		shadowOf(device).setGattConnectionInterceptor(new ShadowBluetoothDevice.BluetoothGattConnectionInterceptor() {
			@Override
			public void onNewGattConnection(final BluetoothGatt gatt) {
				// The app's own callback is kept so the replacement can forward events to it.
				final BluetoothGattCallback phone = shadowOf(gatt).getGattCallback();
				// Without this service, service discovery would find nothing to write commands to.
				shadowOf(gatt).addDiscoverableService(tbox.service());
				// Forwards connection, discovery and read events unchanged; only writes are
				// intercepted and answered by the T-Box.
				shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
					@Override
					public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
						phone.onConnectionStateChange(g, status, state);
					}

					@Override
					public void onServicesDiscovered(BluetoothGatt g, int status) {
						phone.onServicesDiscovered(g, status);
					}

					@Override
					@SuppressWarnings("deprecation")
					public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
						phone.onCharacteristicRead(g, c, status);
					}

					@Override
					@SuppressWarnings("deprecation")
					public void onCharacteristicWrite(final BluetoothGatt g, final BluetoothGattCharacteristic c, int status) {
						// A null answer means the T-Box does not reply, and the app gets no
						// notification.
						final byte[] answer = tbox.answer(c.getValue());
						if (answer != null) {
							air.post(new Runnable() {
								@Override
								public void run() {
									// The answer overwrites the characteristic's value before the
									// change is reported, so the app reads the reply from the
									// characteristic it wrote.
									c.setValue(answer);
									phone.onCharacteristicChanged(g, c);
								}
							});
						}
					}
				});
				// The connection is opened on the next idle, after this method returns to the app.
				air.post(new Runnable() {
					@Override
					public void run() {
						gatt.connect();
					}
				});
			}
		});
		// Reports the device to every scan callback registered at this moment, with RSSI -60 and
		// an empty scan record.
		for (BluetoothAdapter.LeScanCallback scan : shadowOf(adapter).getLeScanCallbacks())
			scan.onLeScan(device, -60, new byte[0]);
	}

	/** The home screen resuming the user's rent of TJ1001, a car with a T-Box. */
	private static HomeActivity renting() throws Exception {
		return renting(verifiedUser(), "TJ1001", "39.1256,117.1902", "比亚迪 e5");
	}

	@Test
	public void theFlashGoesThroughTheTBox() throws Exception {
		HomeActivity home = renting();
		menu(home, "闪灯");
		// A progress dialog shows while the app scans.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		inRange(new TBox(backend, "TJ1001"));
		idleUntilToast("闪灯成功");
		assertFalse(HomeActivity.isUnlockPending(home));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// a refusal, as GattDataListener hands it over, reads as the flash failing
		android.os.Message.obtain(home.uiHandler, 4, Byte.valueOf((byte) 2)).sendToTarget();
		idleUntilToast("闪灯失败");
	}

	@Test
	public void withNoTBoxFoundTheTimeoutOffersTheNetworkOrBluetoothAgain() throws Exception {
		HomeActivity home = renting();
		menu(home, "闪灯");
		// No `inRange` call here, so the scan finds nothing and the timeout dialog appears.
		final AlertDialog timeout = timedOut();
		assertEquals("网络", timeout.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		assertEquals("蓝牙", timeout.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

		// Bluetooth again, the car now in range
		timeout.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		inRange(new TBox(backend, "TJ1001"));
		idleUntilToast("闪灯成功");

		// the network instead
		ShadowToast.reset();
		menu(home, "闪灯");
		// The negative button, "网络", sends the flash through the backend instead.
		timedOut().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idleUntilToast("闪灯成功");
		assertFalse(HomeActivity.isUnlockPending(home));
	}

	/** Runs the clock past the scan until the timeout dialog shows. */
	private static AlertDialog timedOut() throws Exception {
		// Kept so the wait below ignores any alert dialog that was already showing.
		final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		// Lets the clock run until a new alert dialog shows, then checks that it is the Bluetooth
		// timeout.
		runUntil(Duration.ofSeconds(1), new Callable<Boolean>() {
			@Override
			public Boolean call() {
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				return dialog != null && dialog != before && dialog.isShowing();
			}
		});
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("蓝牙操作连接超时", shadowOf(dialog).getTitle().toString());
		return dialog;
	}
}
