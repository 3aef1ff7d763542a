/*
 * Maps a JSON response onto CarLockState through a per-call Gson, and malformed JSON reaches the
 * caller as Gson's unchecked JsonSyntaxException.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.CarLockState;
import com.google.gson.Gson;

/**
 * 车锁状态的parser
 */
public class CarLockStateParser extends BaseParser<CarLockState> {

	@Override
	public CarLockState parseJSON(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, CarLockState.class);
	}
}
