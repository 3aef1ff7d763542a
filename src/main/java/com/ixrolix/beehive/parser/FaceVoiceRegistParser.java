/*
 * Maps the JSON response onto FaceVoiceRegist with Gson and passes the input to fromJson without
 * checking it first.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.FaceVoiceRegist;
import com.google.gson.Gson;

public class FaceVoiceRegistParser extends BaseParser<FaceVoiceRegist> {

	@Override
	public FaceVoiceRegist parseJSON(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, FaceVoiceRegist.class);
	}

}
