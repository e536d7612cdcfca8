package com.evlavik.exception;

import com.evlavik.model.errorCode.AppErrorCode;

/**
 * Business failure carrying the error code and the message sent back to the client.
 */
public class ServiceException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final AppErrorCode errorCode;

	public ServiceException(AppErrorCode errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public AppErrorCode getErrorCode() {
		return errorCode;
	}
}
