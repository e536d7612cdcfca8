package com.evlavik.common;

import java.util.Base64;

/**
 * Base64 text for the DES payloads of EncryptUtil.
 */
public class Base64Util {

	public static byte[] Encode(byte[] data) {
		return Base64.getEncoder().encode(data);
	}

	public static byte[] decode(byte[] data) {
		return Base64.getMimeDecoder().decode(data);
	}
}
