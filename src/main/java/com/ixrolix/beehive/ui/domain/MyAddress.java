package com.ixrolix.beehive.ui.domain;

/**
 * The user's saved home and company addresses. Either stays null when the reply lacks it.
 */
public class MyAddress {
	private Home home;//家
	private Corp corp;//公司

	public Corp getCorp() {
		return corp;
	}
	public Home getHome() {
		return home;
	}

}
