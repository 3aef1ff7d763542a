package com.iflytek.cloud;

/**
 * Stand-in for iFlytek's ErrorCode (the iFlytek MSC SDK, a speech and sign-in cloud, is not served
 * by Maven Central): the codes the stand-ins answer with.
 */
public class ErrorCode {
	public static final int SUCCESS = 0;
	public static final int MSP_ERROR_INVALID_PARA = 10106;
	public static final int MSP_ERROR_INVALID_DATA = 10109;
	public static final int MSP_ERROR_NOT_FOUND = 10116;
	public static final int MSP_ERROR_ALREADY_EXIST = 10121;
}
