/*
 * An exception carrying an error code; its message is chosen by code, generic otherwise.
 */
package com.iflytek.cloud;

/**
 * Stand-in for iFlytek's SpeechError: an error code with its description.
 */
public class SpeechError extends Exception {
	private static final long serialVersionUID = 1L;
	private final int errorCode;

	public SpeechError(int errorCode) {
		super(describe(errorCode));
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getPlainDescription(boolean withCode) {
		return withCode ? getMessage() + "（错误码:" + errorCode + "）" : getMessage();
	}

	private static String describe(int code) {
		switch (code) {
		case ErrorCode.MSP_ERROR_INVALID_PARA:
			return "参数错误";
		case ErrorCode.MSP_ERROR_INVALID_DATA:
			return "无效的数据";
		case ErrorCode.MSP_ERROR_NOT_FOUND:
			return "没有找到模型";
		case ErrorCode.MSP_ERROR_ALREADY_EXIST:
			return "模型已存在";
		default:
			return "错误";
		}
	}
}
