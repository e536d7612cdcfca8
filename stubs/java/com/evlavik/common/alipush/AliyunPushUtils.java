/*
 * Stand-in for the Aliyun push service: no notification leaves this machine. Each push is logged
 * and kept in SENT, so a run or a test can see what would have been sent.
 */
package com.evlavik.common.alipush;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

public class AliyunPushUtils {

	private static final Logger logger = Logger.getLogger(AliyunPushUtils.class);

	/** Pushes "sent": {account, title, content}. */
	public static final List<String[]> SENT = new CopyOnWriteArrayList<String[]>();

	/**
	 * Pushes title/content to the device bound to account; merchantId travels as an extra.
	 */
	public static void sendMeddage(String account, String content, String arg3, String merchantId, String title) {
		logger.info("push to " + account + " (merchant " + merchantId + "): " + title + " - " + content);
		SENT.add(new String[] { account, title, content });
	}
}
