package com.ixrolix.beehive.ui.domain;

/**
 * Lock state of the rented car. lockState is numeric text and stays null when the reply has none.
 */
public class CarLockState {
	private String lockState;//车锁状态

	public String getLockState() {
		return lockState;
	}

}
