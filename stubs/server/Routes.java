package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

/**
 * Backend stand-in: the recommended (interest) routes for a relay trip, built from the places and
 * routes of pois.json, and a user's common destinations (home and company).
 */
class Routes {

	static void register(Backend backend) {
		final Map<String, JsonObject> places = new HashMap<String, JsonObject>();
		final JsonArray routes;
		try (Reader reader = new InputStreamReader(Routes.class.getResourceAsStream("/server/pois.json"), "UTF-8")) {
			JsonObject data = JsonParser.parseReader(reader).getAsJsonObject();
			for (JsonElement place : data.getAsJsonArray("pois"))
				places.put(place.getAsJsonObject().get("name").getAsString(), place.getAsJsonObject());
			routes = data.getAsJsonArray("routes");
		} catch (Exception e) {
			throw new IllegalStateException("server/pois.json is not on the class path", e);
		}
		backend.route("/rent/getInterestPOI.c", (b, req) -> {
			JsonArray route = new JsonArray();
			for (JsonElement names : routes) {
				JsonArray pois = new JsonArray();
				for (JsonElement name : names.getAsJsonArray()) {
					JsonObject place = places.get(name.getAsString()), poi = new JsonObject();
					poi.addProperty("name", name.getAsString());
					poi.add("latitude", place.get("latitude"));
					poi.add("longitude", place.get("longitude"));
					pois.add(poi);
				}
				JsonObject object = new JsonObject();
				object.add("POI", pois);
				route.add(object);
			}
			JsonObject json = Backend.answer(10000, null);
			json.add("route", route);
			return json;
		});
		backend.route("/usermgr/getCommonDestination.c", (b, req) -> {
			// 没有登录或没有设置过的常用地址是一个空地址
			Backend.User user = b.signedIn(req);
			JsonObject json = user != null ? Backend.answer(10000, null) : Backend.answer(10002, "请先登录");
			JsonElement blank = JsonParser.parseString("{\"latitude\":0,\"longitude\":0,\"name\":\"\"}");
			json.add("home", user != null && user.home != null ? user.home : blank);
			json.add("corp", user != null && user.corp != null ? user.corp : blank);
			return json;
		});
	}
}
