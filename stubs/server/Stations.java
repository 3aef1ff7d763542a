package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in: the parks (the return points) and the power bars (from stations.json) near a
 * position, nearest first, a page at a time.
 */
class Stations {

	/** Metres from a park within which a car counts as returned there. */
	static final double RETURN_RADIUS = 100;

	final JsonArray parks;
	final JsonArray powerbars;

	private Stations(JsonObject data) {
		parks = data.getAsJsonArray("parks");
		powerbars = data.getAsJsonArray("powerbars");
	}

	static void register(Backend backend) {
		backend.stations = new Stations(JsonParser.parseReader(new InputStreamReader(Stations.class.getResourceAsStream("stations.json"),
				StandardCharsets.UTF_8)).getAsJsonObject());
		backend.route("/rent/getNearByParks.c", (b, req) -> near(req, "parks", b.stations.parks));
		backend.route("/rent/getNearByPowerBars.c", (b, req) -> near(req, "powerbars", b.stations.powerbars));
	}

	/** The stations within the request's scope (metres) of userLatitude/userLongitude, nearest first, from skip up to limit. */
	private static JsonObject near(JsonObject req, String key, JsonArray all) {
		final double lat = Backend.num(req, "userLatitude");
		final double lng = Backend.num(req, "userLongitude");
		double scope = Backend.num(req, "scope");
		List<JsonObject> near = new ArrayList<JsonObject>();
		for (JsonElement station : all) {
			if (distance(station.getAsJsonObject(), lat, lng) <= scope)
				near.add(station.getAsJsonObject());
		}
		near.sort(Comparator.comparingDouble(station -> distance(station, lat, lng)));
		int skip = (int) Backend.num(req, "skip");
		int limit = req.has("limit") ? (int) Backend.num(req, "limit") : near.size();
		JsonArray page = new JsonArray();
		for (JsonObject station : near.subList(Math.min(skip, near.size()), Math.min(skip + limit, near.size())))
			page.add(station);
		JsonObject json = Backend.answer(10000, null);
		json.add(key, page);
		return json;
	}

	/** The park within RETURN_RADIUS of the position, or null. */
	JsonObject parkAt(double lat, double lng) {
		for (JsonElement park : parks) {
			if (distance(park.getAsJsonObject(), lat, lng) <= RETURN_RADIUS)
				return park.getAsJsonObject();
		}
		return null;
	}

	private static double distance(JsonObject station, double lat, double lng) {
		return Cars.distance(lat, lng, station.get("latitude").getAsDouble(), station.get("longitude").getAsDouble());
	}
}
