/*
 * Deserializes the JSON response into a Route object through a Gson that is created on each call.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.Route;
import com.google.gson.Gson;

public class RouteParser extends BaseParser<Route> {

    @Override
    public Route parseJSON(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, Route.class);
    }

}
