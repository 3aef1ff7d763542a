package com.ixrolix.beehive.pay;

/**
 * Plain holder. Its fields are package-private, so code in this package can set them directly.
 */
public class ModeModel {
	String context;
	boolean more;
	int moreStatus;
	public String getContext() {
		return context;
	}
	
	/**
	 * Getter and setter for moreStatus despite the shortened name.
	 */
	public int getMoreStatu() {
		return moreStatus;
	}
	
	public boolean isMore() {
		return more;
	}
	
	public void setContext(String s) {
		context = s;
	}
	
	public void setMore(boolean flag) {
		more = flag;
	}
	
	public void setMoreStatu(int moreStatuses) {
		moreStatus = moreStatuses;
	}
}
