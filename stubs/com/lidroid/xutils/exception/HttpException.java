package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils 2's HttpException: a failed request, with the HTTP status (0 when the
 * request did not reach the server).
 */
public class HttpException extends Exception {
	private static final long serialVersionUID = 1L;
	private final int exceptionCode;

	public HttpException(int exceptionCode, String message, Throwable cause) {
		super(message, cause);
		this.exceptionCode = exceptionCode;
	}

	public int getExceptionCode() {
		return exceptionCode;
	}
}
