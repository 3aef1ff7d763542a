/*
 * Converts the JSON response into a PhantomCar object using a Gson that is created inside
 * parseJSON.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.PhantomCar;
import com.google.gson.Gson;

public class PhantomCarParser extends BaseParser<PhantomCar> {

	@Override
	public PhantomCar parseJSON(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, PhantomCar.class);
	}

}
