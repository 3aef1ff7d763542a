/*
 * Turns the JSON string into a StopCarsRent object with Gson, and a malformed body throws instead
 * of returning a value.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.StopCarsRent;
import com.google.gson.Gson;

public class StopCarsRentParser extends BaseParser<StopCarsRent> {

    @Override
    public StopCarsRent parseJSON(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, StopCarsRent.class);
    }
}
