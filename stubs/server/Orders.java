package server;

import com.google.gson.JsonObject;

/**
 * Backend stand-in: the order's life (the rent asked for and acknowledged, the car's lock, flash
 * and detail, the return asked for and acknowledged, with the fee from time and distance) and the
 * order state the app resumes from. A command to a car is answered by its T-Box CAR_ANSWER_MS
 * after it was sent; until then an acknowledgement asks the app to wait.
 */
class Orders {

	static final long CAR_ANSWER_MS = 500;
	/** 元 a minute and 元 a km */
	static final double TIME_PRICE = 0.2;
	static final double MILEAGE_PRICE = 1.5;

	/** The order of the car not yet returned, or null. */
	static Backend.Order holding(Backend b, String carId) {
		for (Backend.Order order : b.orders.values()) {
			if (carId.equals(order.carId) && !order.paid && (order.state < 2 || order.state == 2 && order.stopTime == 0))
				return order;
		}
		return null;
	}

	/** The user's order not yet paid, or null. */
	static Backend.Order current(Backend b, Backend.User user) {
		for (Backend.Order order : b.orders.values()) {
			if (user.mobileNo.equals(order.mobileNo) && !order.paid && order.state < 3)
				return order;
		}
		return null;
	}

	/** The signed-in user's order of the request's car in the state, or null. */
	private static Backend.Order mine(Backend b, JsonObject req, int state) {
		Backend.User user = b.signedIn(req);
		Backend.Order order = user == null ? null : current(b, user);
		return order != null && order.state == state && order.carId.equals(Backend.str(req, "carId")) ? order : null;
	}

	static void register(Backend backend) {
		backend.route("/newcar/rentCarReq.c", (b, req) -> {
			Backend.User user = b.signedIn(req);
			if (user == null)
				return Backend.answer(10002, "请先登录");
			if (user.id5AuthState != 1 || user.driverLicAuthState != 1)
				return Backend.answer(10004, "请先完成实名认证和驾照认证");
			if (current(b, user) != null)
				return Backend.answer(10005, "您还有未完成的订单");
			Cars.Car car = b.cars.get(Backend.str(req, "carId"));
			if (car == null)
				return Backend.answer(10003, "没有这辆车");
			if (holding(b, car.carId) != null)
				return Backend.answer(10003, "这辆车已被预订");
			Backend.Order order = new Backend.Order();
			int number = 100001 + b.orders.size();
			while (b.orders.containsKey(String.valueOf(number)))
				number++;
			order.orderId = String.valueOf(number);
			order.carId = car.carId;
			order.mobileNo = user.mobileNo;
			order.carAnswersAt = System.currentTimeMillis() + CAR_ANSWER_MS;
			b.orders.put(order.orderId, order);
			user.order = order;
			return Backend.answer(10000, null);
		});
		backend.route("/newcar/rentCarAck.c", (b, req) -> {
			Backend.Order order = mine(b, req, 0);
			if (order == null)
				order = mine(b, req, 1);
			if (order == null)
				return Backend.answer(11000, b.signedIn(req) == null ? "请先登录" : "没有待确认的预订");
			if (order.state == 0 && System.currentTimeMillis() < order.carAnswersAt)
				return waiting("正在等待车辆响应...");
			Cars.Car car = b.cars.get(order.carId);
			if (order.state == 0) {
				order.state = 1;
				order.startTime = System.currentTimeMillis();
				order.authCode = Long.toString(1000000000L + b.random.nextInt(Integer.MAX_VALUE), 36).toUpperCase();
				car.trip = 0;
			}
			JsonObject json = Backend.answer(10000, null);
			json.addProperty("carId", order.carId);
			json.addProperty("authToken", order.authCode);
			json.addProperty("ifBlueTooth", car.ifBlueTeeth);
			json.addProperty("startTime", order.startTime);
			json.addProperty("orderId", Integer.parseInt(order.orderId));
			return json;
		});
		backend.route("/newcar/getCarLockState.c", (b, req) -> {
			Backend.Order order = mine(b, req, 1);
			if (order == null)
				return Backend.answer(10005, "不是您租用的车");
			JsonObject json = Backend.answer(10000, null);
			json.addProperty("lockState", b.cars.get(order.carId).locked ? "1" : "0");
			return json;
		});
		for (final String command : new String[] { "lock", "unlock", "vague" }) {
			backend.route("/newcar/" + command + ".c", (b, req) -> {
				Backend.Order order = mine(b, req, 1);
				if (order == null)
					return Backend.answer(10005, "不是您租用的车");
				if (!"vague".equals(command))
					b.cars.get(order.carId).locked = "lock".equals(command);
				return Backend.answer(10000, null);
			});
		}
		backend.route("/newcar/getCarDetailInfo.c", (b, req) -> {
			Backend.Order order = mine(b, req, 1);
			if (order == null)
				return Backend.answer(10005, "不是您租用的车");
			Cars.Car car = b.cars.get(order.carId);
			JsonObject json = new com.google.gson.Gson().toJsonTree(car).getAsJsonObject();
			json.addProperty("imageUrl", b.url + "/pic/car.c?carId=" + car.carId);
			return json;
		});
		backend.route("/newcar/rentCarTerminateReq.c", (b, req) -> {
			Backend.Order order = mine(b, req, 1);
			if (order == null)
				return mine(b, req, 2) == null ? Backend.answer(10005, "不是您租用的车") : Backend.answer(10000, null);
			Cars.Car car = b.cars.get(order.carId);
			if (b.stations.parkAt(car.latitude, car.longitude) == null)
				return Backend.answer(10006, "请把车停到还车点");
			order.state = 2;
			order.carAnswersAt = System.currentTimeMillis() + CAR_ANSWER_MS;
			return Backend.answer(10000, null);
		});
		backend.route("/newcar/rentCarTerminateAck.c", (b, req) -> {
			Backend.Order order = mine(b, req, 2);
			if (order == null)
				return waiting("没有待确认的还车");
			if (order.stopTime == 0) {
				if (System.currentTimeMillis() < order.carAnswersAt)
					return waiting("正在等待车辆确认还车...");
				Cars.Car car = b.cars.get(order.carId);
				car.locked = true;
				order.stopTime = System.currentTimeMillis();
				charge(order, car.trip);
			}
			JsonObject json = Backend.answer(10000, null);
			json.addProperty("orderid", order.orderId);
			return json;
		});
		backend.route("/rent/checkOrderStatus.c", (b, req) -> {
			Backend.User user = b.signedIn(req);
			if (user == null)
				return Backend.answer(10002, "请先登录");
			JsonObject json = Backend.answer(10000, null);
			Backend.Order order = current(b, user);
			// OrderStatus.state: 3 the rent to acknowledge, 1 renting, 4 the return to acknowledge, 2 unpaid
			json.addProperty("state", order == null ? 0 : order.state == 0 ? 3 : order.state == 1 ? 1 : order.stopTime == 0 ? 4 : 2);
			if (order != null) {
				Cars.Car car = b.cars.get(order.carId);
				json.addProperty("orderId", order.orderId);
				json.addProperty("carId", order.carId);
				json.addProperty("startTime", order.startTime);
				json.addProperty("stopTime", order.stopTime);
				json.addProperty("fee", order.fee);
				json.addProperty("mile", order.mile);
				json.addProperty("ifBlueTeeth", car.ifBlueTeeth);
				json.addProperty("authCode", order.authCode);
			}
			return json;
		});
	}

	private static JsonObject waiting(String message) {
		JsonObject json = Backend.answer(10001, null);
		json.addProperty("message", message);
		return json;
	}

	/** The order's fee: each minute begun and each km. */
	static void charge(Backend.Order order, double mile) {
		long minutes = Math.max(1, (order.stopTime - order.startTime + 59999) / 60000);
		JsonObject details = new JsonObject();
		for (String key : new String[] { "extendFee", "nightFee", "dayFee", "dailyPrice", "dailyRate", "nightPrice", "hourPrice" })
			details.addProperty(key, 0);
		details.addProperty("timePrice", TIME_PRICE);
		details.addProperty("mileagePrice", MILEAGE_PRICE);
		double timeFee = Math.round(minutes * TIME_PRICE * 100) / 100.0;
		double mileageFee = Math.round(mile * MILEAGE_PRICE * 100) / 100.0;
		details.addProperty("timeFee", timeFee);
		details.addProperty("mileageFee", mileageFee);
		order.mile = Math.round(mile * 100) / 100.0;
		order.fee = Math.round((timeFee + mileageFee) * 100) / 100.0;
		order.feeDetails = details.toString();
	}
}
