/*
 * Returns the MD5 digest of a string as 32 lowercase hex digits, or an empty string if the MD5
 * algorithm is unavailable.
 */
package com.jaldevik.aunt.app.util;

import java.security.MessageDigest;

public final class Md5Util {
	
	public static String md5(String str) {
		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			System.out.println(e.toString());
			e.printStackTrace();
			return "";
		}
		char[] chars = str.toCharArray();
		byte[] byteArray = new byte[chars.length];
		for (int i = 0; i < chars.length; i++) {
			// Each char keeps only its low 8 bits; for ASCII text these equal the UTF-8 bytes.
			byteArray[i] = (byte) chars[i];
		}
		byte[] md5Bytes = messageDigest.digest(byteArray);
		StringBuffer hexValue = new StringBuffer();
		for (int i = 0; i < md5Bytes.length; i++) {
			int val = md5Bytes[i] & 0xff;
			// Pads single-digit values, so 0x0a becomes "0a" and every byte takes two characters.
			if (val < 16) {
				hexValue.append("0");
			}
			hexValue.append(Integer.toHexString(val));
		}
		return hexValue.toString();

	}
	
}
