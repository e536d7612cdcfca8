package com.evlavik.common;

import java.security.SecureRandom;

/**
 * Random codes.
 */
public class RandomUtil {

	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * A 12-digit coupon code, typed by the merchant at write-off.
	 */
	public static String getRandomCode() {
		StringBuilder code = new StringBuilder(12);
		for (int i = 0; i < 12; i++) {
			code.append(RANDOM.nextInt(10));
		}
		return code.toString();
	}
}
