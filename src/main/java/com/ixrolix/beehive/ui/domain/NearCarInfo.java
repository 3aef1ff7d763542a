/*
 * Groups a result string, a count and a list of NearByAvailableCars into one serializable bean.
 */
package com.ixrolix.beehive.ui.domain;

import java.io.Serializable;
import java.util.List;

public class NearCarInfo implements Serializable{

	private static final long serialVersionUID = 442396182165894801L;
	private String result;//结果串
	/**
	 * Set independently of cars, so nothing here keeps it equal to cars.size().
	 */
	private int count;//可用车辆总数
	private List<NearByAvailableCars> cars;//车辆信息
	
	
	public List<NearByAvailableCars> getCars() {
		return cars;
	}
	public int getCount() {
		return count;
	}
	public String getResult() {
		return result;
	}
	public void setCars(List<NearByAvailableCars> cars) {
		this.cars = cars;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setResult(String result) {
		this.result = result;
	}
	
	@Override
	public String toString() {
		// Prints the list through each element's own toString.
		return "NearCarInfo [cars=" + cars + ", count=" + count + ", result="
				+ result + "]";
	}

	
	
}
