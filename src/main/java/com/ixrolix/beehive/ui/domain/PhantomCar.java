/*
 * Pairs a result string with a list of PhantomCarInfo entries; neither is checked, and toString
 * prints the list through each element's toString.
 */
package com.ixrolix.beehive.ui.domain;

import java.util.List;

public class PhantomCar {
	private String result;//结果串
	private List<PhantomCarInfo> cars;
	
	public List<PhantomCarInfo> getCars() {
		return cars;
	}
	public String getResult() {
		return result;
	}
	public void setCars(List<PhantomCarInfo> cars) {
		this.cars = cars;
	}
	public void setResult(String result) {
		this.result = result;
	}
	
	@Override
	public String toString() {
		return "PhantomCar [result=" + result + ", cars=" + cars + "]";
	}
	
}
