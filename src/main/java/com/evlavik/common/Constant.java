package com.evlavik.common;

import org.apache.commons.lang.StringUtils;

/**
 * Shared helpers for stored values.
 */
public class Constant {

	/**
	 * Full address of a stored relative image path: prefix + img, or img itself when it is blank.
	 */
	public static String initImg(String img, String prefix) {
		if (StringUtils.isBlank(img)) {
			return img;
		}
		return StringUtils.defaultString(prefix) + img;
	}
}
