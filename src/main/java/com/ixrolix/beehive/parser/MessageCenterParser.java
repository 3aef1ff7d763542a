/*
 * Converts the response JSON into a MessageCenter object, creating its Gson inside parseJSON
 * rather than sharing one.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.MessageCenter;
import com.google.gson.Gson;

public class MessageCenterParser extends BaseParser<MessageCenter> {

	@Override
	public MessageCenter parseJSON(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, MessageCenter.class);
	}

}
