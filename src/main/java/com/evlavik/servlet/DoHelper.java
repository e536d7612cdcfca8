package com.evlavik.servlet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;

/**
 * Request helpers for the Do servlet.
 */
public class DoHelper {

	/**
	 * The client's address: the first X-Forwarded-For entry, else X-Real-IP, else the remote address.
	 */
	public static String getIpAddr(HttpServletRequest request) {
		String ip = request.getHeader("X-Forwarded-For");
		if (isKnown(ip)) {
			return ip.split(",")[0].trim();
		}
		ip = request.getHeader("X-Real-IP");
		if (isKnown(ip)) {
			return ip.trim();
		}
		return request.getRemoteAddr();
	}

	private static boolean isKnown(String ip) {
		return StringUtils.isNotBlank(ip) && !"unknown".equalsIgnoreCase(ip.trim());
	}

	/**
	 * Reads the whole request body.
	 */
	public static byte[] generateByteArray(HttpServletRequest request) throws IOException {
		InputStream in = request.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
