/*
 * Holds shared constants for navigation setting keys, navigation screen types and on/off mode
 * flags, plus helpers that turn integer flag values into names and bytes into hex text. The three
 * flag tables map single bit values to names. describeFlags looks up the exact value first, and
 * otherwise splits the value into bits and joins their names.
 */
package com.ixrolix.beehive.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Utils {

	public static final boolean DAY_MODE = false;
	public static final boolean NIGHT_MODE = true;
	public static final String THEME = "theme";

	public static final boolean YES_MODE = true;
	public static final boolean NO_MODE = false;
	public static final String DEVIATION = "deviationrecalculation";
	public static final String JAM = "jamrecalculation";
	public static final String TRAFFIC = "trafficbroadcast";
	public static final String CAMERA = "camerabroadcast";
	public static final String SCREEN = "screenon";
	public static final String DAY_NIGHT_MODE = "daynightmode";

	public static final String ISEMULATOR = "isemulator";
	public static final String ACTIVITYINDEX = "activityindex";

	/**
	 * 简洁版GPS界面
	 */
	public static final int SIMPLEGPSNAVI = 2;
	/**
	 * 模拟导航
	 */
	public static final int EMULATORNAVI = 1;

	/**
	 * 简洁版UI
	 */
	public static final int SIMPLEROUTENAVI = 3;

	/**
	 * 导航HUD
	 */
	public static final int SIMPLEHUDNAVIE = 0;

	/**
	 * 打开操作
	 */
	public static final boolean OPEN_MODE = true;

	/**
	 * 关闭操作
	 */
	public static final boolean CLOSE_MODE = false;

	/**
	 * Looked up directly by getServiceType, so any value other than 0 or 1 gives null.
	 */
	private static HashMap<Integer, String> serviceTypes = new HashMap<Integer, String>();
	static {
		serviceTypes.put(0, "PRIMARY");
		serviceTypes.put(1, "SECONDARY");
	}

	private static HashMap<Integer, String> charPermissions = new HashMap<Integer, String>();
	static {
		charPermissions.put(0, "UNKNOW");
		charPermissions.put(1, "READ");
		charPermissions.put(2, "READ_ENCRYPTED");
		charPermissions.put(4, "READ_ENCRYPTED_MITM");
		charPermissions.put(16, "WRITE");
		charPermissions.put(32, "WRITE_ENCRYPTED");
		charPermissions.put(64, "WRITE_ENCRYPTED_MITM");
		charPermissions.put(128, "WRITE_SIGNED");
		charPermissions.put(256, "WRITE_SIGNED_MITM");
	}

	private static HashMap<Integer, String> charProperties = new HashMap<Integer, String>();
	static {
		charProperties.put(1, "BROADCAST");
		charProperties.put(128, "EXTENDED_PROPS");
		charProperties.put(32, "INDICATE");
		charProperties.put(16, "NOTIFY");
		charProperties.put(2, "READ");
		charProperties.put(64, "SIGNED_WRITE");
		charProperties.put(8, "WRITE");
		charProperties.put(4, "WRITE_NO_RESPONSE");
	}

	private static HashMap<Integer, String> descPermissions = new HashMap<Integer, String>();
	static {
		descPermissions.put(0, "UNKNOW");
		descPermissions.put(1, "READ");
		descPermissions.put(2, "READ_ENCRYPTED");
		descPermissions.put(4, "READ_ENCRYPTED_MITM");
		descPermissions.put(16, "WRITE");
		descPermissions.put(32, "WRITE_ENCRYPTED");
		descPermissions.put(64, "WRITE_ENCRYPTED_MITM");
		descPermissions.put(128, "WRITE_SIGNED");
		descPermissions.put(256, "WRITE_SIGNED_MITM");
	}

	private static String describeFlags(HashMap<Integer, String> caches,
	        int testValue) {
		// An exact table hit wins, so 0 in charPermissions gives "UNKNOW". Otherwise the bits are
		// joined in ascending order with a trailing bar, so 18 in charProperties gives
		// "READ|NOTIFY|", and 0 there gives the empty string.
		String name = caches.get(testValue);
		if (TextUtils.isEmpty(name)) {
			name = "";
			List<Integer> include = splitFlagBits(testValue);
			for (int i = 0; i < include.size(); i++) {
				name += caches.get(include.get(i)) + "|";
			}
		}
		return name;
	}

	private static List<Integer> splitFlagBits(int flags) {
		List<Integer> values = new ArrayList<Integer>();
		// Tests each of the 32 bit positions from lowest to highest; at i = 31, 1 << i is
		// negative, so the > 0 test never collects the sign bit.
		for (int i = 0; i < 32; i++) {
			int temp = 1 << i;
			if ((flags & temp) > 0) {
				values.add(temp);
			}
		}
		return values;
	}

	public static String bytesToHexString(byte[] src) {
		StringBuilder stringBuilder = new StringBuilder("");
		// Null or empty input gives null rather than an empty string.
		if (src == null || src.length <= 0) {
			return null;
		}
		for (int i = 0; i < src.length; i++) {
			// 获取byte的无符号形式
			int value = src[i] & 0xFF;
			String hvStr = Integer.toHexString(value);

			// Pads single-digit values with a leading zero so each byte takes two lowercase hex
			// characters, e.g. {0x0A, (byte) 0xFF} gives "0aff".
			if (hvStr.length() < 2) {
				stringBuilder.append(0);
			}
			stringBuilder.append(hvStr);
		}
		return stringBuilder.toString();
	}

	public static String getCharPermission(int type) {
		return describeFlags(charPermissions, type);
	}

	public static String getCharPropertie(int type) {
		return describeFlags(charProperties, type);
	}

	public static String getDescPermission(int type) {
		return describeFlags(descPermissions, type);
	}

	public static String getServiceType(int type) {
		return serviceTypes.get(type);
	}

}
