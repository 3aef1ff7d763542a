/*
 * Holds a coupon's id, balance and two Date values; it has an all-fields constructor alongside the
 * no-argument one, and no toString.
 */
package com.ixrolix.beehive.ui.domain;

import java.util.Date;

public class UserCoupons {
	private Date couponExpDate;
	private Date overdueTime;
	/**
	 * Integer rather than int, so it can be null, and unboxing a null balance throws
	 * NullPointerException.
	 */
	private Integer couponBalance;
	private String couponId;
	
	public UserCoupons() {
		super();
	}
	/**
	 * Stores the given Date references directly, so later changes to those Date objects show
	 * through the getters.
	 */
	public UserCoupons(Date couponExpDate, Date overdueTime,
			Integer couponBalance, String couponId) {
		super();
		this.couponExpDate = couponExpDate;
		this.overdueTime = overdueTime;
		this.couponBalance = couponBalance;
		this.couponId = couponId;
	}
	public Integer getCouponBalance() {
		return couponBalance;
	}
	public Date getCouponExpDate() {
		return couponExpDate;
	}
	public String getCouponId() {
		return couponId;
	}
	public Date getOverdueTime() {
		return overdueTime;
	}
	public void setCouponBalance(Integer couponBalance) {
		this.couponBalance = couponBalance;
	}
	public void setCouponExpDate(Date couponExpDate) {
		this.couponExpDate = couponExpDate;
	}
	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}
	public void setOverdueTime(Date overdueTime) {
		this.overdueTime = overdueTime;
	}
	
	
}
