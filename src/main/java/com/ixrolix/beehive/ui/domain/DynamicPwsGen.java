package com.ixrolix.beehive.ui.domain;

/**
 * Reply to the SMS code request. result is an int; any code other than 10000 is shown through
 * toString.
 */
public class DynamicPwsGen {
	private int result;//结果 10000成功

	public int getResult() {
		return result;
	}
	@Override
	public String toString() {
		return "DynamicPwsGen [result=" + result + "]";
	}

}
