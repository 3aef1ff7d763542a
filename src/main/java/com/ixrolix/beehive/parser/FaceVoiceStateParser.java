/*
 * Deserializes JSON into FaceVoiceState, a type from the domain package rather than ui.domain,
 * using a fresh Gson.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.domain.FaceVoiceState;
import com.google.gson.Gson;

public class FaceVoiceStateParser extends BaseParser<FaceVoiceState> {

	@Override
	public FaceVoiceState parseJSON(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, FaceVoiceState.class);
	}
}
