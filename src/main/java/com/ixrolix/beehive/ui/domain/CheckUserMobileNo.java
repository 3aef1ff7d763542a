package com.ixrolix.beehive.ui.domain;

import java.util.List;

/**
 * Reply to the mobile check, the coupon query and the password change. result is an int here;
 * userCoupon is only filled by the coupon query and stays null otherwise.
 */
public class CheckUserMobileNo {
	private int result;//结果 10000成功
	private List<Coupons> userCoupon;//用户优惠券

	public int getResult() {
		return result;
	}
	public List<Coupons> getUserCoupon() {
		return userCoupon;
	}

}
