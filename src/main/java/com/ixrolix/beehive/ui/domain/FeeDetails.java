package com.ixrolix.beehive.ui.domain;

/**
 * Fee breakdown of one order, parsed from CarDetailInfo.feeDetails. The *Fee fields are amounts,
 * the *Price and dailyRate fields are unit prices.
 */
public class FeeDetails {
	private double extendFee;//附加费用
	private double nightFee;//夜租费用
	private double timeFee;//时间费用
	private double mileageFee;//距离费用
	private double dayFee;//日租费用
	private double mileagePrice;//距离单价
	private double timePrice;//时间单价 元/分钟
	private double dailyPrice;//日租单价 元/天
	private double dailyRate;//日租优惠
	private double nightPrice;//夜租单价 元/夜
	private double hourPrice;//附加单价 元/小时

	public double getDailyPrice() {
		return dailyPrice;
	}
	public double getDailyRate() {
		return dailyRate;
	}
	public double getDayFee() {
		return dayFee;
	}
	public double getExtendFee() {
		return extendFee;
	}
	public double getHourPrice() {
		return hourPrice;
	}
	public double getMileageFee() {
		return mileageFee;
	}
	public double getMileagePrice() {
		return mileagePrice;
	}
	public double getNightFee() {
		return nightFee;
	}
	public double getNightPrice() {
		return nightPrice;
	}
	public double getTimeFee() {
		return timeFee;
	}
	public double getTimePrice() {
		return timePrice;
	}

}
