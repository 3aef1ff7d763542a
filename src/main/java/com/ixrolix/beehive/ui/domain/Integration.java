package com.ixrolix.beehive.ui.domain;

/**
 * One change of the user's points, a row of GetUserIntegration. points is signed (negative when
 * spent); createTime is in milliseconds.
 */
public class Integration {
	private int points;//积分变化 正为获得 负为消耗
	private String desp;//说明
	private long createTime;//时间(毫秒)

	public long getCreateTime() {
		return createTime;
	}
	public String getDesp() {
		return desp;
	}
	public int getPoints() {
		return points;
	}

}
