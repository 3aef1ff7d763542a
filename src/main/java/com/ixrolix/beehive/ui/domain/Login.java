package com.ixrolix.beehive.ui.domain;

/**
 * Login reply. result is an int here; 10000 means success and brings the authToken, any other
 * code an errMsg.
 */
public class Login {
	private int result;//结果 10000成功
	private String authToken;//登录令牌
	private String errMsg;//错误描述

	public String getAuthToken() {
		return authToken;
	}
	public String getErrMsg() {
		return errMsg;
	}
	public int getResult() {
		return result;
	}

}
