/*
 * Carries a result flag and error text; unlike the other beans, result here is an int, not a
 * string.
 */
package com.ixrolix.beehive.ui.domain;

public class ResultCode {
	private int result;//结果1成功 0失败
	private String errMsg;//错误描述
	public String getErrMsg() {
		return errMsg;
	}
	public int getResult() {
		return result;
	}
	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
	public void setResult(int result) {
		this.result = result;
	}
	@Override
	public String toString() {
		return "ResultCode [result=" + result + ", errMsg=" + errMsg + "]";
	}
	
	
}
