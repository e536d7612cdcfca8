/*
 * Stand-in for the Emay SMS gateway client: no message leaves this machine. Each text is logged
 * and kept in SENT, so a run or a test can see what would have been sent.
 */
package com.evlavik.common.emay.demo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

public class EmaySendsmsClient {

	private static final Logger logger = Logger.getLogger(EmaySendsmsClient.class);

	/** Messages "sent": {mobile, content}. */
	public static final List<String[]> SENT = new CopyOnWriteArrayList<String[]>();

	public static void sendTextSMS(String mobile, String content) {
		logger.info("SMS to " + mobile + ": " + content);
		SENT.add(new String[] { mobile, content });
	}
}
