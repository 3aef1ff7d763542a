package server;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.UUID;

/**
 * Stand-in for a car's T-Box (the Bluetooth key unit in the car, a device). It advertises under
 * the name its current key token gives ("FM-" and the token's characters 1, 3, 5, 0, 2, 4), offers
 * the key service whose characteristic ffe1 takes the commands, and answers each command packet
 * (0x5A, command, the token's first 6 characters, data length, data, the xor of all before) with
 * the same head, command and token and one data byte: 1 done, 2 refused (not the renter's token).
 * Commands: 1 unlock, 2 lock, 3 horn, 4 flash; the lock goes to the backend as the car's state.
 */
public class TBox {
	public static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
	public static final UUID KEY = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");

	private final Backend backend;
	private final Cars.Car car;
	private final BluetoothGattService service;
	/** its Bluetooth address, drawn from the car id */
	public final String address;

	public TBox(Backend backend, String carId) {
		this.backend = backend;
		car = backend.cars.get(carId);
		int hash = carId.hashCode();
		address = String.format("C0:FF:EE:%02X:%02X:%02X", (hash >> 16) & 0xff, (hash >> 8) & 0xff, hash & 0xff);
		service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
		service.addCharacteristic(new BluetoothGattCharacteristic(KEY, BluetoothGattCharacteristic.PROPERTY_READ
				| BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
				BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE));
	}

	/** The key token of the car's rent, or null. */
	private String token() {
		synchronized (backend) {
			Backend.Order order = Orders.holding(backend, car.carId);
			return order == null || order.state != 1 ? null : order.authCode;
		}
	}

	/** The name it advertises; null while the car is not rented. */
	public String name() {
		String t = token();
		return t == null ? null : "FM-" + t.charAt(1) + t.charAt(3) + t.charAt(5) + t.charAt(0) + t.charAt(2) + t.charAt(4);
	}

	public BluetoothGattService service() {
		return service;
	}

	/** The answer to a command packet; null for what is no packet. */
	public byte[] answer(byte[] packet) {
		if (packet == null || packet.length < 10 || packet[0] != 0x5A || packet.length != (packet[8] & 0xff) + 10
				|| packet[packet.length - 1] != xor(packet, packet.length - 1))
			return null;
		String token = token();
		boolean done = token != null && token.startsWith(new String(packet, 2, 6)) && packet[1] >= 1 && packet[1] <= 4;
		if (done && packet[1] <= 2) {
			synchronized (backend) {
				car.locked = packet[1] == 2;
			}
		}
		byte[] reply = new byte[11];
		System.arraycopy(packet, 0, reply, 0, 8);
		reply[8] = 1;
		reply[9] = (byte) (done ? 1 : 2);
		reply[10] = xor(reply, 10);
		return reply;
	}

	private static byte xor(byte[] bytes, int length) {
		byte sum = 0;
		for (int i = 0; i < length; i++)
			sum ^= bytes[i];
		return sum;
	}
}
