/*
 * Decodes standard Base64 bytes into raw bytes. A static initializer builds a table mapping each
 * character code to its 6-bit value. decode drops every byte outside the alphabet, strips trailing
 * '=' padding, then turns each group of four characters into up to three bytes.
 */
package org.talvezo;

public class Base64Decoder {
	private static byte[] decodeTable;

	private static byte[] encodeTable;

	static final byte[] lineSeparator;

	static {
		lineSeparator = "\r\n".getBytes();
		// The 255 entries cover codes 0..254. Every code not mapped below, '=' included, stays -1.
		decodeTable = new byte[255];

		for (int index = 0; index < 255; ++index) {
			decodeTable[index] = -1;
		}

		int i;
		// 'A'..'Z' map to 0..25, 'a'..'z' to 26..51 and '0'..'9' to 52..61, then '+' and '/' to 62
		// and 63.
		for (i = 90; i >= 65; --i) {
			decodeTable[i] = (byte) (i - 65);
		}

		for (i = 122; i >= 97; --i) {
			decodeTable[i] = (byte) (i - 97 + 26);
		}

		for (i = 57; i >= 48; --i) {
			decodeTable[i] = (byte) (i - 48 + 52);
		}

		decodeTable[43] = 62;
		decodeTable[47] = 63;
		// Reverse mapping from 6-bit value to character, filled in the same alphabet order.
		encodeTable = new byte[64];

		for (i = 0; i <= 25; ++i) {
			encodeTable[i] = (byte) (65 + i);
		}

		i = 0;

		int j;
		for (j = 26; i <= 25; ++j) {
			encodeTable[j] = (byte) (97 + i);
			++i;
		}

		i = 0;

		for (j = 52; i <= 9; ++j) {
			encodeTable[j] = (byte) (48 + i);
			++i;
		}

		encodeTable[62] = 43;
		encodeTable[63] = 47;
	}

	private static boolean isBase64Char(byte value) {
		if (value == 61) {
			return true;
		} else {
			// Checking value >= 0 first means bytes above 127, which are negative in Java, never
			// index the table.
			return value >= 0 && decodeTable[value] != -1;
		}
	}

	public static byte[] decode(byte[] data) {
		data = stripNonBase64(data);
		if (data.length == 0) {
			return new byte[0];
		} else {
			// Integer division ignores a trailing partial group. For example, "TWE=" (4 bytes)
			// gives one group.
			int quadCount = data.length / 4;
			byte[] input = data;

			// drop the trailing '=' padding
			int cursor;
			// Walks back over trailing '='. If every byte is '=', it returns empty before reaching
			// cursor 0.
			for (cursor = input.length; input[cursor - 1] == 61; --cursor) {
				if (cursor == 1) {
					return new byte[0];
				}
			}

			// Size is the non-padding characters minus the group count, which is three bytes per
			// full group less one per '='. "TWE=" gives 3−1 = 2 and "TWFu" gives 4−1 = 3.
			byte[] decoded = new byte[cursor - quadCount];
			cursor = 0;

			for (int outIndex = 0; cursor < quadCount; outIndex += 3) {
				int inIndex = cursor * 4;
				byte third = input[inIndex + 2];
				byte fourth = input[inIndex + 3];
				// third and fourth are looked up only after they are known not to be '=', which
				// maps to -1.
				byte first = decodeTable[input[inIndex]];
				byte second = decodeTable[input[inIndex + 1]];
				if (third != 61 && fourth != 61) {
					third = decodeTable[third];
					fourth = decodeTable[fourth];
					// For "TWFu", the values are 19, 22, 5 and 46. 19<<2|22>>4 = 77,
					// (22&15)<<4|5>>2 = 97, and 5<<6|46 = 366, which truncates to 110.
					decoded[outIndex] = (byte) (first << 2 | second >> 4);
					decoded[outIndex + 1] = (byte) ((second & 15) << 4 | third >> 2 & 15);
					decoded[outIndex + 2] = (byte) (third << 6 | fourth);
				} else if (third == 61) {
					decoded[outIndex] = (byte) (first << 2 | second >> 4);
				} else if (fourth == 61) {
					third = decodeTable[third];
					decoded[outIndex] = (byte) (first << 2 | second >> 4);
					decoded[outIndex + 1] = (byte) ((second & 15) << 4 | third >> 2 & 15);
				}

				++cursor;
			}

			return decoded;
		}
	}

	static byte[] stripNonBase64(byte[] data) {
		byte[] buffer = new byte[data.length];
		int count = 0;

		for (int index = 0; index < data.length; ++index) {
			if (isBase64Char(data[index])) {
				buffer[count] = data[index];
				++count;
			}
		}

		byte[] result = new byte[count];
		System.arraycopy(buffer, 0, result, 0, count);
		return result;
	}

	/**
	 * Instance entry point that delegates to the static decode.
	 */
	public byte[] decodeBytes(byte[] data) {
		return decode(data);
	}}
