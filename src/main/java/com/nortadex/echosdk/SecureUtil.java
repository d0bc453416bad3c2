/*
 * Keeps one MD5 MessageDigest built at class load and ends the process if that fails. cloneDigest
 * hands out copies, so each hash starts from the untouched prototype, and toHex turns digest bytes
 * into uppercase hexadecimal.
 */
package com.nortadex.echosdk;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Random;

public class SecureUtil {
	public static final String ALGORITHM = "MD5";
	public static final int HASH_LEN = 20; // 160 bits / 8 bits per byte = 20
											// bytes

	public static final char TABLE[] = { '0', '1', '2', '3', '4', '5', '6',
			'7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J',
			'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W',
			'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j',
			'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w',
			'x', 'y', 'z', '.', '/' };

	public static Random RNG = new SecureRandom();

	private static MessageDigest md5Digest;

	static {
		try {
			md5Digest = MessageDigest.getInstance(ALGORITHM);

		} catch (Exception ex) {
			System.err.println("Fatal error: " + ALGORITHM
					+ " digest not supported!");
			System.exit(1);
		}

	}

	/**
	 * Clone our internal MD5 digest so that a fresh start can be made.
	 * 
	 * @return A new MessageDigest object initialized for handling our
	 *         algorithm.
	 */
	protected static MessageDigest cloneDigest() {
		// The shared digest is never fed data here, so every clone starts empty; a digest that
		// cannot be cloned also ends the process.
		MessageDigest clone = null;

		try {
			clone = (MessageDigest) md5Digest.clone();
		} catch (CloneNotSupportedException ex) {
			System.err.println("Fatal error: Unable to clone MD5 digest");
			System.exit(1);
		}

		return clone;
	}

	/**
	 * Maps 0–9 to '0'–'9' and 10–15 to 'A'–'F'; anything else becomes '0'.
	 */
	private static final char toHexChar(int x) {
		if ((x < 10) && (x >= 0))
			return (char) (x + 0x30);
		else if ((x <= 15) && (x >= 10))
			return (char) (x + 0x41 - 0x0A);
		return '0';
	}

	protected static String toHex(byte[] digest) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < digest.length; i++) {
			// Each byte gives two characters, high nibble first: byte 0xAB (−85) is sign-extended
			// by the shift, but the mask keeps 0xA, so the result is "AB".
			int c = (digest[i] >>> 4) & 0x0f;
			sb.append(toHexChar(c));
			c = digest[i] & 0x0f;
			sb.append(toHexChar(c));
		}
		return sb.toString();
	}
}
