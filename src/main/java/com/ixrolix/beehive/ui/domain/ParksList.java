/*
 * Pairs a result string with a list of Park entries; toString prints both, rendering the list
 * through each Park's own toString.
 */
package com.ixrolix.beehive.ui.domain;

import java.util.List;

public class ParksList {
	private String result;//结果串
	private List<Park> parks;
	public List<Park> getParks() {
		return parks;
	}
	public String getResult() {
		return result;
	}
	public void setParks(List<Park> parks) {
		this.parks = parks;
	}
	public void setResult(String result) {
		this.result = result;
	}
	@Override
	public String toString() {
		return "ParksList [result=" + result + ", parks=" + parks + "]";
	}
	
}
