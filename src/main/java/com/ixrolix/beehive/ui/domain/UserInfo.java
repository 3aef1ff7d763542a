/*
 * Holds a user's result string, name, phone number, gender code, licence certification flag and
 * deposit as a mutable bean; toString prints every field.
 */
package com.ixrolix.beehive.ui.domain;

public class UserInfo {
	private String result;//结果串
	private String username;//用户名
	private String mobileNo;//手机号
	/**
	 * Gender is a String code, so comparisons must use "1" and "2" as text, not the ints 1 and 2.
	 */
	private String gender;//性别 1男 2女
	/**
	 * Integer, so it is null when unset, and unboxing that null throws NullPointerException.
	 */
	private Integer driverlicenseCertification;//是否通过了驾照认证
	/**
	 * A double that defaults to 0.0 when unset.
	 */
	private double deposit;//押金
	public double getDeposit() {
		return deposit;
	}
	public Integer getDriverlicenseCertification() {
		return driverlicenseCertification;
	}
	public String getGender() {
		return gender;
	}
	public String getMobileNo() {
		return mobileNo;
	}
	public String getResult() {
		return result;
	}
	public String getUsername() {
		return username;
	}
	public void setDeposit(double deposit) {
		this.deposit = deposit;
	}
	public void setDriverlicenseCertification(Integer driverlicenseCertification) {
		this.driverlicenseCertification = driverlicenseCertification;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	@Override
	public String toString() {
		return "UserInfo [result=" + result + ", username=" + username
				+ ", mobileNo=" + mobileNo + ", gender=" + gender
				+ ", driverlicenseCertification=" + driverlicenseCertification
				+ ", deposit=" + deposit + "]";
	}
	
	
}
