package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils 2's HttpException: a failed request.
 */
public class HttpException extends Exception {
	private static final long serialVersionUID = 1L;

	public HttpException(String message, Throwable cause) {
		super(message, cause);
	}
}
