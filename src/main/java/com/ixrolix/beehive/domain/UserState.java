/*
 * Holds a result string and four integer states for the ID card, driver licence, mobile and
 * deposit checks; this class does not interpret any of the int values.
 */
package com.ixrolix.beehive.domain;

public class UserState {
	private String result;// 结果
	/**
	 * All four int states stay 0 until their setter runs.
	 */
	private int id5AuthState; // 身份证认证
	private int driverLicAuthState;// 驾照认证
	private int mobileAuthState;// 手机认证
	private int depositState;// 保证金

	public int getDepositState() {
		return depositState;
	}

	public int getDriverLicAuthState() {
		return driverLicAuthState;
	}

	public int getId5AuthState() {
		return id5AuthState;
	}

	public int getMobileAuthState() {
		return mobileAuthState;
	}

	public String getResult() {
		return result;
	}

	public void setDepositState(int depositState) {
		this.depositState = depositState;
	}

	public void setDriverLicAuthState(int driverLicAuthState) {
		this.driverLicAuthState = driverLicAuthState;
	}

	public void setId5AuthState(int id5AuthState) {
		this.id5AuthState = id5AuthState;
	}

	public void setMobileAuthState(int mobileAuthState) {
		this.mobileAuthState = mobileAuthState;
	}

	public void setResult(String result) {
		this.result = result;
	}

	@Override
	public String toString() {
		// Prints every field, so a result that was never set shows as null and unset states show
		// as 0.
		return "UserState [result=" + result + ", id5AuthState="
				+ id5AuthState + ", driverLicAuthState=" + driverLicAuthState
				+ ", mobileAuthState=" + mobileAuthState + ", depositState="
				+ depositState + "]";
	}

}
