package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the car-sharing backend (the real one commands cars and is not to be had). It
 * answers the app's requests from what they carry and from its own state in memory: every
 * request body is the JSON of the app's parameter map, every answer a JSON object whose keys are
 * the app's domain field names. The SMS gateway is its console: each code it "sends" is printed.
 * Started by {@link #main} (the README's start command) or in-process by tests.
 */
public class Backend {

	/** One endpoint: the request's parameters in, the answer out (a JSON object, or a Page; null for "not found"). */
	public interface Route {
		Object handle(Backend backend, JsonObject request) throws Exception;
	}

	/** A non-JSON answer: an image or an html page. */
	public static class Page {
		final String type;
		final byte[] body;

		public Page(String type, byte[] body) {
			this.type = type;
			this.body = body;
		}
	}

	/** A registered user and what the backend keeps for it. */
	public static class User {
		public String mobileNo;
		public String password;
		public String authToken;
		public String invitationCode;
		public double deposit;
		/** {couponId, couponBalance, overdueTime (seconds)} */
		public final List<JsonObject> coupons = new ArrayList<JsonObject>();
		/** {points, desp, createTime (ms)}: one change of the user's points each */
		public final List<JsonObject> points = new ArrayList<JsonObject>();
		/** {orderId, fee, miles, startTime, stopTime (ms)}: the paid orders, in orderId order */
		public final List<JsonObject> finishedOrders = new ArrayList<JsonObject>();
		/** 0 until the documents are uploaded, then 1 (verified) */
		public int driverLicAuthState;
		public int id5AuthState;
		/** The common destinations: {latitude, longitude, name} */
		public JsonObject home;
		public JsonObject corp;
		/** the avatar as uploaded (image bytes), served at /userImage/getIma.c */
		public byte[] headImage;
		/** the current order (also in Backend.orders), null when there is none */
		public Order order;
		/** the name and gender the member gives (gender as the app sends it) */
		public String username;
		public String gender;
		/** {type, content, createTime (ms)}: the member's messages, oldest first */
		public final List<JsonObject> messages = new ArrayList<JsonObject>();
		/** the bound credit card: {cardname, idcard, bankcardnum, mobilephone, expiredate}; null when none is */
		public JsonObject creditCard;
		/** the face group id and the voiceprint id registered, null when none is */
		public String faceInfo;
		public String voiceInfo;
	}

	/**
	 * An order as it moves through its states: 0 reserved (the rent to acknowledge), 1 renting, 2
	 * returning (stopTime 0 until the return is acknowledged) then awaiting payment, 3 paid.
	 */
	public static class Order {
		public String orderId;
		public String carId;
		public String mobileNo;
		/** ms; 0 until the rent is acknowledged */
		public long startTime;
		/** ms; 0 until the return is acknowledged */
		public long stopTime;
		public int state;
		/** km driven */
		public double mile;
		public double fee;
		/** the JSON of FeeDetails' fields */
		public String feeDetails;
		public boolean paid;
		/** the car's Bluetooth key token, handed out when the rent is acknowledged */
		public String authCode;
		/** ms: when the car answers the rent or return sent to it */
		long carAnswersAt;
	}

	private static Backend running;

	final Map<String, Route> routes = new HashMap<String, Route>();
	public final Map<String, User> users = new HashMap<String, User>();
	/** every order, by orderId */
	public final Map<String, Order> orders = new HashMap<String, Order>();
	final Map<String, String> smsCodes = new HashMap<String, String>();
	final Random random = new Random();
	/** the fleet */
	public Cars cars;
	/** the parks and power bars */
	Stations stations;
	/** where the app reaches it, for the absolute addresses it hands out */
	String url;
	private HttpServer http;

	Backend() {
		Accounts.register(this);
		Member.register(this);
		Certificates.register(this);
		Routes.register(this);
		Status.register(this);
		Cars.register(this);
		Profile.register(this);
		Payments.register(this);
		Stations.register(this);
		Orders.register(this);
	}

	/** Starts the backend on loopback at the port, or returns the one already running. */
	public static synchronized Backend start(int port) throws IOException {
		if (running == null) {
			Backend backend = new Backend();
			backend.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			backend.http.createContext("/", backend::serve);
			backend.http.start();
			backend.url = "http://127.0.0.1:" + port + "/joymove";
			running = backend;
		}
		return running;
	}

	/** Starts it at the port of the app's server setting (the system property ixrolix.server). */
	public static Backend startForApp() throws IOException {
		return start(URI.create(System.getProperty("ixrolix.server", "http://127.0.0.1:18082/joymove")).getPort());
	}

	public static void main(String[] args) throws IOException {
		startForApp();
		System.out.println("backend listening on " + System.getProperty("ixrolix.server", "http://127.0.0.1:18082/joymove"));
	}

	void route(String path, Route route) {
		routes.put(path, route);
	}

	/** The last SMS code sent to the number, as the SMS gateway would have delivered it. */
	public synchronized String smsCode(String mobileNo) {
		return smsCodes.get(mobileNo);
	}

	synchronized String sendSms(String mobileNo) {
		String code = String.format("%04d", random.nextInt(10000));
		smsCodes.put(mobileNo, code);
		System.out.println("SMS to " + mobileNo + ": " + code);
		return code;
	}

	/** The user that the request's mobileNo and authToken name, or null. */
	User signedIn(JsonObject request) {
		User user = users.get(str(request, "mobileNo"));
		return user != null && user.authToken != null && user.authToken.equals(str(request, "authToken")) ? user : null;
	}

	static String str(JsonObject request, String key) {
		return request.has(key) && !request.get(key).isJsonNull() ? request.get(key).getAsString() : null;
	}

	/** A number sent as a number or as text; 0 when absent. */
	static double num(JsonObject request, String key) {
		String value = str(request, key);
		return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
	}

	static JsonObject answer(Object result, String errMsg) {
		JsonObject json = new JsonObject();
		json.addProperty("result", String.valueOf(result));
		if (errMsg != null)
			json.addProperty("errMsg", errMsg);
		return json;
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().replaceFirst("^/joymove", "");
		Object reply;
		try {
			JsonObject request = readRequest(exchange);
			Route route = routes.get(path);
			if (route == null) {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
			synchronized (this) {
				reply = route.handle(this, request);
			}
			if (reply == null) {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			exchange.sendResponseHeaders(500, -1);
			exchange.close();
			return;
		}
		Page page = reply instanceof Page ? (Page) reply
				: new Page("application/json; charset=UTF-8", new Gson().toJson(reply).getBytes("UTF-8"));
		exchange.getResponseHeaders().set("Content-Type", page.type);
		exchange.sendResponseHeaders(200, page.body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(page.body);
		out.close();
	}

	private static JsonObject readRequest(HttpExchange exchange) throws IOException {
		JsonObject request = new JsonObject();
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				String[] kv = pair.split("=", 2);
				request.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
		}
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int length;
		while ((length = in.read(buffer)) != -1)
			bos.write(buffer, 0, length);
		String body = bos.toString("UTF-8").trim();
		if (body.startsWith("{")) {
			for (Map.Entry<String, com.google.gson.JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet())
				request.add(e.getKey(), e.getValue());
		}
		return request;
	}
}
