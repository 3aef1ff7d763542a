package com.ixrolix.beehive.ui.domain;

/**
 * Reply holding the user's invitation code. result is a String; "10000" means success.
 */
public class InvitationCode {
	private String result;//结果串
	private String invitationCode;//邀请码

	public String getInvitationCode() {
		return invitationCode;
	}
	public String getResult() {
		return result;
	}

}
