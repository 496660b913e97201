/*
 * Hashes text as UTF-8 with MD5 and returns 32 lowercase hex digits.
 */
package com.melrotra.erp.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具
 */
public class Md5Utils {

	/**
	 * 返回32位小写十六进制MD5值
	 */
	public static String md5(String text) {
		try {
			// A null text is hashed as the string "null".
			byte[] digest = MessageDigest.getInstance("MD5").digest(
					String.valueOf(text).getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking to 0–255 and padding to two digits keeps each byte two characters: -1
				// gives "ff", 10 gives "0a".
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
