/*
 * Builds and parses the framed command packets exchanged with the T-Box, computing and checking
 * the trailing XOR byte.
 */
package com.ixrolix.beehive.base;

/**
 * 发给 T-Box 的指令包，T-Box 的应答也是同样的格式：
 * <pre>
 * 0      1       2..7          8     9..9+n-1   9+n
 * 0x5A   指令    授权码(6字节)  n     数据       校验(之前所有字节的异或)
 * </pre>
 * 指令：1 开锁，2 锁门，3 鸣笛，4 闪灯。授权码取车辆授权码的前 6 个字符（ASCII，不足补 0）。
 * 应答的数据只有 1 个字节：1 成功，2 失败。
 */
public class LockData {
	public static final byte HEAD = 0x5A;
	public static final int AUTH_LENGTH = 6;

	private String authCode;
	private byte command;
	/**
	 * Starts empty so a packet with no data still gets a zero length byte and a valid checksum.
	 */
	private byte[] data = new byte[0];

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public void setCommand(byte command) {
		this.command = command;
	}

	public void setData(byte[] data) {
		this.data = data == null ? new byte[0] : data;
	}

	public byte getCommand() {
		return command;
	}

	public byte[] getData() {
		return data;
	}

	public String getAuthCode() {
		return authCode;
	}

	public byte[] getPacketData() {
		// The size is head, command, 6 auth bytes, length byte, data and checksum; 1 data byte
		// gives 2+6+1+1+1 = 11 bytes.
		byte[] packet = new byte[2 + AUTH_LENGTH + 1 + data.length + 1];
		packet[0] = HEAD;
		packet[1] = command;
		// Only the low 8 bits of each char are kept. A shorter or null code leaves the remaining
		// auth bytes at the 0 they had when the array was created.
		for (int i = 0; i < AUTH_LENGTH && authCode != null && i < authCode.length(); i++)
			packet[2 + i] = (byte) authCode.charAt(i);
		// The cast keeps data.length modulo 256; parse reads it back unsigned, as 0 to 255.
		packet[2 + AUTH_LENGTH] = (byte) data.length;
		System.arraycopy(data, 0, packet, 3 + AUTH_LENGTH, data.length);
		packet[packet.length - 1] = checksum(packet, packet.length - 1);
		return packet;
	}

	/** 解析一个包，格式或校验不对时返回 null */
	public static LockData parse(byte[] packet) {
		// 10 bytes is the smallest possible packet, one that carries no data.
		if (packet == null || packet.length < 2 + AUTH_LENGTH + 2 || packet[0] != HEAD)
			return null;
		int length = packet[2 + AUTH_LENGTH] & 0xff;
		if (packet.length != 2 + AUTH_LENGTH + 1 + length + 1 || packet[packet.length - 1] != checksum(packet, packet.length - 1))
			return null;
		LockData lockData = new LockData();
		lockData.command = packet[1];
		StringBuilder auth = new StringBuilder();
		// The auth code ends at the first zero byte, so a padded code comes back without its
		// trailing zeros.
		for (int i = 0; i < AUTH_LENGTH && packet[2 + i] != 0; i++)
			auth.append((char) packet[2 + i]);
		lockData.authCode = auth.toString();
		lockData.data = new byte[length];
		System.arraycopy(packet, 3 + AUTH_LENGTH, lockData.data, 0, length);
		return lockData;
	}

	/** 大端 4 字节 */
	public static byte[] intToByteArray(int value) {
		// Example: 258 gives {0, 0, 1, 2}.
		return new byte[] { (byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value };
	}

	private static byte checksum(byte[] bytes, int length) {
		byte sum = 0;
		// XOR of bytes 0 to length-1; for example, the first two bytes 0x5A and 0x01 give 0x5B.
		for (int i = 0; i < length; i++)
			sum ^= bytes[i];
		return sum;
	}
}
