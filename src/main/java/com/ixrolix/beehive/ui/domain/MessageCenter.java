package com.ixrolix.beehive.ui.domain;

import java.util.List;

/**
 * The user's messages. messages stays null when the reply has none.
 */
public class MessageCenter {
	private List<Messages> messages;//消息列表

	public List<Messages> getMessages() {
		return messages;
	}

}
