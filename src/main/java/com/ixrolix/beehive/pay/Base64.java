/*
 * Converts between byte arrays and Base64 text over the A–Z, a–z, 0–9, '+', '/' alphabet with '='
 * padding. The static initializer fills the two lookup tables that encode and decode both rely on.
 * encode turns every 3 bytes into 4 characters and pads a final 1 or 2 bytes. decode strips
 * spaces, tabs, CR and LF in place, then rebuilds 3 bytes per 4 characters, and returns null
 * instead of throwing on malformed input.
 */
package com.ixrolix.beehive.pay;

/**
* Base64 字符串编码解码
*/
public final class Base64 {
	private static char PAD_CHAR = '=';
	/**
	 * Indexed by character code, it holds the 6-bit value of each alphabet character and -1 for
	 * everything else. A char of 128 or above must be rejected before it is used as an index.
	 */
	private static byte[] decodeTable = new byte[128];
	private static char[] encodeTable = new char[64];
	
	static {
		int i;
		
		for (i = 0; i < 128; i++) {
			decodeTable[i] = -1;
		}
		
		for (i = 'Z'; i >= 'A'; i--) {
			decodeTable[i] = (byte)(i - 'A');
		}
		
		for (i = 'z'; i >= 'a'; i--) {
			decodeTable[i] = (byte)(i - 'a' + 26);
		}
		
		for (i = '9'; i >= '0'; i--) {
			decodeTable[i] = (byte)(i - '0' + 52);
		}
		
		decodeTable['+'] = 62;
		decodeTable['/'] = 63;
		
		// Encoding table
		for (i = 0; i <= 25; i++) {
			encodeTable[i] = (char)('A' + i);
		}
		
		int k;
		for (i = 26, k = 0; i <= 51; i++, k++) {
			encodeTable[i] = (char)('a' + k);
		}
		
		for (i = 52, k = 0; i <= 61; i++, k++) {
			encodeTable[i] = (char)('0' + k);
		}
		
		encodeTable[62] = '+';
		encodeTable[63] = '/';
	}
	
	/**
	 * Returns null for null input, for a length that is not a multiple of 4 once whitespace is
	 * removed, for any character outside the alphabet, and for bad or non-zero padding.
	 * Whitespace-only input gives an empty array.
	 */
	public static byte[] decode(String base64Str) {
		if (base64Str == null) {
			return null;
		}
		
		char[] base64Chars = base64Str.toCharArray();
		int len = removeWhitespace(base64Chars);
		if (len % 4 != 0) {
			return null;
		}
		
		if (len == 0) {
			return new byte[0];
		}
		
		byte[] result = new byte[(len) / 4 * 3];
		int i = 0;
		int j = 0;
		int n;
		// Every group but the last is decoded here, because only the last may end in '='. An '='
		// earlier fails isBase64Char and gives null.
		for (n = 0; n < (len / 4) - 1; n++) {
			char char1 = base64Chars[i++];
			if (!isBase64Char(char1)) {
				return null;
			}
			
			char char2 = base64Chars[i++];
			if (!isBase64Char(char2)) {
				return null;
			}
			
			char char3 = base64Chars[i++];
			if (!isBase64Char(char3)) {
				return null;
			}
			
			char char4 = base64Chars[i++];
			if (!isBase64Char(char4)) {
				return null;
			}
			
			byte by1 = decodeTable[char1];
			byte by2 = decodeTable[char2];
			byte by3 = decodeTable[char3];
			byte by4 = decodeTable[char4];
			
			result[j++] = (byte)((by1 << 2) | (by2 >> 4));
			result[j++] = (byte)(((by2 & 0xf) << 4) | ((by3 >> 2) & 0xf));
			result[j++] = (byte)((by3 << 6) | by4);
		}
		
		char ch0 = base64Chars[i++];
		if (!isBase64Char(ch0)) {
			return null;
		}
		
		char ch1 = base64Chars[i++];
		
		if (!isBase64Char(ch1)) {
			return null;
		}
		
		byte by0 = decodeTable[ch0];
		byte by1 = decodeTable[ch1];
		
		char ch2 = base64Chars[i++];
		char ch3 = base64Chars[i++];
		if (!isBase64Char(ch2) || !isBase64Char(ch3)) {
			// 'xx==' holds one byte, so the low 4 bits of the second character must be zero.
			// 'xxx=' holds two bytes, and the low 2 bits of the third must be zero. A pad before a
			// non-pad, as in 'xx=x', is rejected. For example 'TQ==' gives 19<<2 | 16>>4 = 0x4D.
			if (isPadChar(ch2) && isPadChar(ch3)) {
				if ((by1 & 0xf) != 0) {
					return null;
				}
				
				byte[] tmp = new byte[n * 3 + 1];
				System.arraycopy(result, 0, tmp, 0, n * 3);
				tmp[j] = (byte)((by0 << 2) | (by1 >> 4));
				
				return tmp;
			} else if (!isPadChar(ch2) && isPadChar(ch3)) {
				byte by2 = decodeTable[ch2];
				
				if ((by2 & 3) != 0) {
					return null;
				}
				
				byte[] tmp = new byte[n * 3 + 2];
				System.arraycopy(result, 0, tmp, 0, n * 3);
				tmp[j++] = (byte)((by0 << 2) | (by1 >> 4));
				tmp[j] = (byte)(((by1 & 0xf) << 4) | ((by2 >> 2) & 0xf));
				
				return tmp;
			} else {
				return null;
			}
		}
		
		byte by2 = decodeTable[ch2];
		byte by3 = decodeTable[ch3];
		result[j++] = (byte)((by0 << 2) | (by1 >> 4));
		result[j++] = (byte)(((by1 & 0xf) << 4) | ((by2 >> 2) & 0xf));
		result[j++] = (byte)((by2 << 6) | by3);
		
		return result;
	}
	
	/**
	 * For 'Man' (0x4D 0x61 0x6E) the 6-bit values are 19, 22, 5 and 46, which gives 'TWFu'; a null
	 * array gives null and an empty one gives "".
	 */
	public static String encode(byte[] raw) {
		if (raw == null) {
			return null;
		}
		
		int len = (raw.length) * 8;
		if (len == 0) {
			return "";
		}
		
		int c = len % 24;
		int d = len / 24;
		char[] result = new char[(c != 0) ? (d * 4 + 4) : (d * 4)];
		int i = 0;
		int j = 0;
		for (int n = 0; n < d; n++) {
			byte by0 = raw[i++];
			byte by1 = raw[i++];
			byte by2 = raw[i++];
			
			byte l_by0 = (byte)(by1 & 0xf);
			byte l_by1 = (byte)(by0 & 3);
			
			// A negative byte sign-extends when shifted, so the XOR clears the copied bits and the
			// byte cast keeps 0..63. For 0xFF, -1 >> 2 is -1, and XOR 0xc0 then cast gives 63.
			byte h_by0 = ((by0 & 0x80) == 0) ? (byte)((by0 >> 2)) : (byte)((by0 >> 2) ^ 0xc0);
			byte h_by1 = ((by1 & 0x80) == 0) ? (byte)((by1 >> 4)) : (byte)((by1 >> 4) ^ 0xf0);
			byte h_by2 = ((by2 & 0x80) == 0) ? (byte)((by2 >> 6)) : (byte)((by2 >> 6) ^ 0xfc);
			
			result[j++] = encodeTable[h_by0];
			result[j++] = encodeTable[h_by1 | (l_by1 << 4)];
			result[j++] = encodeTable[h_by2 | (l_by0 << 2)];
			result[j++] = encodeTable[by2 & 0x3f];
		}
		
		if (c == 8) {
			byte b = raw[i];
			byte l_b = (byte)(b & 3);
			byte h_b = ((b & 0x80) == 0) ? (byte)((b >> 2)) : (byte)((b >> 2) ^ 0xc0);
			
			result[j++] = encodeTable[h_b];
			result[j++] = encodeTable[l_b << 4];
			result[j++] = PAD_CHAR;
			result[j++] = PAD_CHAR;
		} else if (c == 16) {
			byte by0 = raw[i];
			byte by1 = raw[i + 1];
			
			byte l_by0 = (byte)(by1 & 0xf);
			byte l_by1 = (byte)(by0 & 3);
			
			byte h_by0 = ((by0 & 0x80) == 0) ? (byte)((by0 >> 2)) : (byte)((by0 >> 2) ^ 0xc0);
			byte h_by1 = ((by1 & 0x80) == 0) ? (byte)((by1 >> 4)) : (byte)((by1 >> 4) ^ 0xf0);
			
			result[j++] = encodeTable[h_by0];
			result[j++] = encodeTable[h_by1 | (l_by1 << 4)];
			result[j++] = encodeTable[(l_by0 << 2)];
			result[j++] = PAD_CHAR;
		}
		
		return new String(result);
	}
	
	/**
	 * Moves the non-whitespace characters to the front of the array and returns their count.
	 * Characters past that count are stale, so decode reads only the returned length.
	 */
	static private int removeWhitespace(char[] data) {
		if (data == null) {
			return 0;
		}
		
		int newSize = 0;
		int len = data.length;
		for (int i = 0; i < len; i++) {
			if (!isWhitespace(data[i])) {
				data[newSize++] = data[i];
			}
		}
		
		return newSize;
	}
	
	static private boolean isWhitespace(char c) {
		return c == ' ' || c == '\r' || c == '\n' || c == '\t';
	}
	
	static private boolean isPadChar(char c) {
		return c == PAD_CHAR;
	}
	
	static private boolean isBase64Char(char c) {
		return (c < 128) && (decodeTable[c] != -1);
	}
}
