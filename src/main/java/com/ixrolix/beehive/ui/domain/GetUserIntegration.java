package com.ixrolix.beehive.ui.domain;

import java.util.List;

/**
 * Reply to the points query (/usermgr/viewJifen.c): a total for the title, one row per change.
 * result is a String, "10000" meaning success, as in most replies of this package.
 */
public class GetUserIntegration {
	private String result;//结果串
	private int total;//总积分
	private List<Integration> integrations;//积分明细

	public List<Integration> getIntegrations() {
		return integrations;
	}
	public String getResult() {
		return result;
	}
	public int getTotal() {
		return total;
	}

}
