/*
 * Maps JSON onto InvitationCode with a new Gson, and a syntax error in the input propagates as an
 * unchecked Gson exception.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.InvitationCode;
import com.google.gson.Gson;

public class InvitationCodeParser extends BaseParser<InvitationCode> {

	@Override
	public InvitationCode parseJSON(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, InvitationCode.class);
	}
}
