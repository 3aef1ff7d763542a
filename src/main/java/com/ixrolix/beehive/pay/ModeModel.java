/*
 * A plain holder for a text, a more flag and an int status, with the status read and written
 * through getMoreStatu and setMoreStatu.
 */
package com.ixrolix.beehive.pay;

public class ModeModel {
	String context;
	boolean more;
	int moreStatus;
	public String getContext() {
		return context;
	}
	
	public int getMoreStatu() {
		return moreStatus;
	}
	
	public boolean isMore() {
		return more;
	}
	
	public void setContext(String context) {
		this.context = context;
	}
	
	public void setMore(boolean more) {
		this.more = more;
	}
	
	public void setMoreStatu(int moreStatus) {
		this.moreStatus = moreStatus;
	}
}
