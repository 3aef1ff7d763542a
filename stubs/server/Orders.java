package server;

import com.google.gson.JsonObject;

/**
 * Backend stand-in: the order's life (the rent asked for and acknowledged, the car's lock, the
 * return asked for and acknowledged) and the order state the app resumes from.
 */
class Orders {

	static void register(Backend backend) {
		backend.route("/rent/checkOrderStatus.c", (b, req) -> {
			Backend.User user = b.signedIn(req);
			if (user == null)
				return Backend.answer(10002, "请先登录");
			JsonObject json = Backend.answer(10000, null);
			Backend.Order order = current(user);
			json.addProperty("state", order == null ? 0 : status(order));
			if (order != null) {
				Cars.Car car = b.cars.get(order.carId);
				json.addProperty("orderId", order.orderId);
				json.addProperty("carId", order.carId);
				json.addProperty("startTime", order.startTime);
				json.addProperty("stopTime", order.stopTime);
				json.addProperty("fee", order.fee);
				json.addProperty("mile", order.mile);
				json.addProperty("ifBlueTeeth", car == null ? 0 : car.ifBlueTeeth);
				json.addProperty("authCode", order.authCode);
			}
			return json;
		});
	}

	/** The user's order not yet paid, or null. */
	static Backend.Order current(Backend.User user) {
		Backend.Order order = user.order;
		return order == null || order.paid || order.state >= 3 ? null : order;
	}

	/** OrderStatus.state for an order not yet paid: 3 the rent to acknowledge, 1 renting, 4 the return to acknowledge, 2 unpaid. */
	static int status(Backend.Order order) {
		if (order.state == 0)
			return 3;
		if (order.state == 1)
			return 1;
		return order.stopTime == 0 ? 4 : 2;
	}

	/** Whether the order still holds its car: until the return is acknowledged. */
	static boolean holdsCar(Backend.Order order) {
		return !order.paid && (order.state < 2 || order.state == 2 && order.stopTime == 0);
	}
}
