/*
 * Pairs a result string with a list of Powerbar entries; it does not implement Serializable though
 * its elements do, and toString prints the list through each element's toString.
 */
package com.ixrolix.beehive.ui.domain;

import java.util.List;

public class PowerBarsList {
	private String result;//结果串
	private List<Powerbar> powerbars;
	
	public List<Powerbar> getPowerbars() {
		return powerbars;
	}
	public String getResult() {
		return result;
	}
	public void setPowerbars(List<Powerbar> powerbars) {
		this.powerbars = powerbars;
	}
	public void setResult(String result) {
		this.result = result;
	}
	@Override
	public String toString() {
		return "PowerBarsList [result=" + result + ", powerbars=" + powerbars
				+ "]";
	}
	
}
