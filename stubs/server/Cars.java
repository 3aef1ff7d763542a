package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Backend stand-in: the fleet (from cars.json), the free cars near a position, nearest first, a
 * page at a time, and the clusters they make when the map is zoomed out; each car's picture.
 */
public class Cars {

	/** A car of the fleet; its keys are those of NearByAvailableCars. */
	public static class Car {
		public String carId;
		public double latitude;
		public double longitude;
		public String desp;
		public String carInfo;
		public int powerType;
		public int ifBlueTeeth;
		public double powerPercent;
		/** what its T-Box reports, not sent with the car: locked, and the km driven since the rent began */
		public transient boolean locked = true;
		public transient double trip;

		/** The car is driven (as its T-Box reports) to the position, the straight line on its trip meter. */
		public void driveTo(double lat, double lng) {
			trip += distance(latitude, longitude, lat, lng) / 1000;
			latitude = lat;
			longitude = lng;
		}
	}

	public final List<Car> fleet;

	private Cars(List<Car> fleet) {
		this.fleet = fleet;
	}

	static void register(Backend backend) {
		List<Car> fleet = new Gson().fromJson(new InputStreamReader(Cars.class.getResourceAsStream("cars.json"),
				java.nio.charset.StandardCharsets.UTF_8), new TypeToken<List<Car>>() {
				}.getType());
		backend.cars = new Cars(fleet);
		backend.route("/newcar/getNearByAvailableCars.c", (b, req) -> {
			List<Car> near = b.cars.freeNear(b, req);
			int skip = req.has("skip") ? req.get("skip").getAsInt() : 0;
			int limit = req.has("limit") ? req.get("limit").getAsInt() : near.size();
			JsonArray cars = new JsonArray();
			for (Car car : near.subList(Math.min(skip, near.size()), Math.min(skip + limit, near.size()))) {
				JsonObject json = new Gson().toJsonTree(car).getAsJsonObject();
				json.addProperty("imageUrl", b.url + "/pic/car.c?carId=" + car.carId);
				cars.add(json);
			}
			JsonObject json = Backend.answer(10000, null);
			json.addProperty("count", near.size());
			json.add("cars", cars);
			return json;
		});
		backend.route("/newcar/getNearByCluster.c", (b, req) -> {
			// cells an eighth of the scope wide; each cluster sits at the mean of its cars
			double cell = Math.max(Backend.num(req, "scope"), 1) / 8 / 111320.0;
			Map<String, double[]> cells = new LinkedHashMap<String, double[]>();
			for (Car car : b.cars.freeNear(b, req)) {
				String key = Math.floor(car.latitude / cell) + ":" + Math.floor(car.longitude / cell);
				double[] sum = cells.get(key);
				if (sum == null)
					cells.put(key, sum = new double[3]);
				sum[0] += car.latitude;
				sum[1] += car.longitude;
				sum[2]++;
			}
			JsonArray clusters = new JsonArray();
			for (double[] sum : cells.values()) {
				JsonObject cluster = new JsonObject();
				cluster.addProperty("latitude", sum[0] / sum[2]);
				cluster.addProperty("longitude", sum[1] / sum[2]);
				clusters.add(cluster);
			}
			JsonObject json = Backend.answer(10000, null);
			json.add("clusters", clusters);
			return json;
		});
		backend.route("/pic/car.c", (b, req) -> {
			Car car = b.cars.get(Backend.str(req, "carId"));
			if (car == null)
				return null;
			BufferedImage image = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
			java.awt.Graphics g = image.getGraphics();
			g.setColor(new Color(Color.HSBtoRGB((car.carId.hashCode() & 0xff) / 255f, 0.5f, 0.9f)));
			g.fillRect(0, 0, 160, 100);
			g.dispose();
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(image, "png", png);
			return new Backend.Page("image/png", png.toByteArray());
		});
	}

	public Car get(String carId) {
		for (Car car : fleet) {
			if (car.carId.equals(carId))
				return car;
		}
		return null;
	}

	/** The cars within the request's scope (metres) of userLatitude/userLongitude that no order holds, nearest first. */
	List<Car> freeNear(Backend b, JsonObject req) {
		final double lat = Backend.num(req, "userLatitude");
		final double lng = Backend.num(req, "userLongitude");
		double scope = Backend.num(req, "scope");
		List<Car> near = new ArrayList<Car>();
		for (Car car : fleet) {
			if (distance(lat, lng, car.latitude, car.longitude) <= scope && !held(b, car.carId))
				near.add(car);
		}
		near.sort(Comparator.comparingDouble(car -> distance(lat, lng, car.latitude, car.longitude)));
		return near;
	}

	/** Whether an order holds the car (reserved, renting or returning). */
	static boolean held(Backend b, String carId) {
		return Orders.holding(b, carId) != null;
	}

	/** Metres between two points (haversine). */
	public static double distance(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(a));
	}
}
