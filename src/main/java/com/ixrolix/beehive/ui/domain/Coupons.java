package com.ixrolix.beehive.ui.domain;

/**
 * One coupon of the user. overdueTime is in seconds, not milliseconds. checked is set on the
 * client only, when the coupon is picked on the pay screen.
 */
public class Coupons {
	private String couponId;//优惠券id
	private double couponBalance;//优惠金额
	private long overdueTime;//过期时间(秒)
	private boolean checked;//是否选中

	public double getCouponBalance() {
		return couponBalance;
	}
	public String getCouponId() {
		return couponId;
	}
	public long getOverdueTime() {
		return overdueTime;
	}
	public boolean isChecked() {
		return checked;
	}
	public void setChecked(boolean checked) {
		this.checked = checked;
	}

}
