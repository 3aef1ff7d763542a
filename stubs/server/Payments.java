package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Backend stand-in: paying a finished trip (the bill, the payment by coupon, Alipay, WeChat or
 * credit card, Alipay's notice of a payment made), the credit card bound to a member (the bank's
 * check and the card charge are stood in for here), the face and voiceprint ids registered, and
 * the posters of the payment-finished screen (from posters.json).
 * <p>
 * An order is paid only when the money came: a coupon that covers the whole fee, Alipay's notice,
 * or a card charge. The card charge answers unpaid unless a test has called answerCardPaid(true).
 */
public class Payments {
	/** PayOrderActivity's payment types */
	static final int COUPON = 0, ALIPAY = 1, WECHAT = 2, CARD = 3;
	private static volatile boolean cardPaid;

	/** A poster of posters.json: its name and colour. */
	static class Poster {
		String name;
		String color;
	}

	/** For tests only: later card charges answer paid (true) or unpaid again (false). */
	public static void answerCardPaid(boolean paid) {
		cardPaid = paid;
	}

	static void register(Backend backend) {
		// payments asked of Alipay and WeChat and not yet notified: orderId -> {couponId, amount}
		final Map<String, String[]> pending = new HashMap<String, String[]>();
		final List<Poster> posters = new Gson().fromJson(new InputStreamReader(Payments.class.getResourceAsStream("posters.json"),
				StandardCharsets.UTF_8), new TypeToken<List<Poster>>() {
				}.getType());
		backend.route("/rent/getOrderDetail.c", (b, req) -> {
			Backend.User user = b.signedIn(req);
			if (user == null)
				return Backend.answer(10001, "请先登录");
			Backend.Order order = b.orders.get(Backend.str(req, "orderId"));
			if (order == null || !user.mobileNo.equals(order.mobileNo))
				return Backend.answer(10002, "订单不存在");
			JsonObject json = Backend.answer(10000, null);
			json.addProperty("orderId", order.orderId);
			json.addProperty("fee", order.fee);
			json.addProperty("startTime", order.startTime);
			json.addProperty("stopTime", order.stopTime);
			json.addProperty("mile", order.mile);
			json.addProperty("feeDetails", order.feeDetails);
			json.addProperty("state", order.state);
			return json;
		});
		backend.route("/rent/payOrderReq.c", (b, req) -> {
			Backend.User user = b.signedIn(req);
			if (user == null)
				return Backend.answer(10001, "请先登录");
			Backend.Order order = b.orders.get(Backend.str(req, "orderId"));
			if (order == null || !user.mobileNo.equals(order.mobileNo))
				return Backend.answer(10002, "订单不存在");
			if (order.paid)
				return Backend.answer(10002, "订单已支付");
			if (order.state != 2)
				return Backend.answer(10002, "订单尚未结束");
			// one coupon at most: it must be the user's and still valid
			JsonObject coupon = null;
			JsonElement ids = req.get("coupons");
			if (ids != null && ids.isJsonArray() && ids.getAsJsonArray().size() > 0) {
				coupon = coupon(user, ids.getAsJsonArray().get(0).getAsString());
				if (coupon == null)
					return Backend.answer(10002, "优惠券不可用");
			}
			double amount = Math.max(0, Math.round((order.fee - (coupon == null ? 0 : coupon.get("couponBalance").getAsDouble())) * 100) / 100.0);
			String couponId = coupon == null ? null : coupon.get("couponId").getAsString();
			int type = (int) Backend.num(req, "type");
			if (type == COUPON || amount == 0) {
				if (amount > 0)
					return Backend.answer(10003, "优惠券不足以支付本单");
				settle(user, order, couponId);
				return Backend.answer(10000, null);
			}
			String total = String.format(Locale.ROOT, "%.2f", amount);
			if (type == ALIPAY || type == WECHAT) {
				pending.put(order.orderId, new String[] { couponId, total });
				JsonObject json = Backend.answer(10000, null);
				if (type == ALIPAY) {
					json.addProperty("zhifubao_code", "out_trade_no=\"" + order.orderId + "\"&subject=\"租车费用\"&total_fee=\""
							+ total + "\"&notify_url=\"" + b.url + "/pay/alipayNotify.c\"");
				} else {
					json.add("wx_code", Member.prepay(b, order.orderId));
				}
				return json;
			}
			if (type == CARD) {
				if (user.creditCard == null)
					return Backend.answer(10004, "请先绑定信用卡");
				if (!cardPaid)
					return Backend.answer(10005, "信用卡扣款失败，请稍后再试");
				settle(user, order, couponId);
				return Backend.answer(10000, null);
			}
			return Backend.answer(10002, "不支持的支付方式");
		});
		backend.route("/pay/alipayNotify.c", (b, req) -> {
			// Alipay's notice of a payment made: a deposit recharge is credited, or the trip order it names
			// is paid with the coupon asked for
			String orderId = Backend.str(req, "out_trade_no");
			if ("TRADE_SUCCESS".equals(Backend.str(req, "trade_status")) && Member.recharged(b, orderId, Backend.str(req, "total_fee")))
				return new Backend.Page("text/plain", "success".getBytes(StandardCharsets.UTF_8));
			String[] payment = orderId == null ? null : pending.get(orderId);
			Backend.Order order = b.orders.get(orderId);
			if (payment == null || order == null || !"TRADE_SUCCESS".equals(Backend.str(req, "trade_status"))
					|| !payment[1].equals(Backend.str(req, "total_fee")))
				return new Backend.Page("text/plain", "fail".getBytes(StandardCharsets.UTF_8));
			pending.remove(orderId);
			settle(b.users.get(order.mobileNo), order, payment[0]);
			return new Backend.Page("text/plain", "success".getBytes(StandardCharsets.UTF_8));
		});
		backend.route("/creditcard/binding.c", (b, req) -> {
			Backend.User user = b.signedIn(req);
			if (user == null)
				return Backend.answer(10001, "请先登录");
			String name = Backend.str(req, "cardname");
			String idcard = Backend.str(req, "idcard");
			if (name == null || name.trim().isEmpty())
				return Backend.answer(10002, "姓名不能为空");
			if (idcard == null || !(Certificates.idNumber(idcard) || idcard.matches("\\d{15}")))
				return Backend.answer(10002, "身份证号不正确");
			if (!String.valueOf(Backend.str(req, "bankcardnum")).matches("\\d{16}"))
				return Backend.answer(10002, "信用卡号不正确");
			if (!String.valueOf(Backend.str(req, "cvv2")).matches("\\d{3}"))
				return Backend.answer(10002, "CVV2不正确");
			if (!String.valueOf(Backend.str(req, "mobilephone")).matches("1\\d{10}"))
				return Backend.answer(10002, "手机号不正确");
			String date = String.valueOf(Backend.str(req, "expiredate"));
			if (!date.matches("(0[1-9]|1[0-2])\\d\\d"))
				return Backend.answer(10002, "有效期不正确");
			// valid through the end of the month MMYY
			Calendar now = Calendar.getInstance();
			int year = 2000 + Integer.parseInt(date.substring(2)), month = Integer.parseInt(date.substring(0, 2));
			if (year * 12 + month < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1)
				return Backend.answer(10002, "信用卡已过期");
			JsonObject card = new JsonObject();
			for (String key : new String[] { "cardname", "idcard", "bankcardnum", "mobilephone", "expiredate" })
				card.addProperty(key, Backend.str(req, key));
			user.creditCard = card;
			user.id5AuthState = 1;
			return Backend.answer(10000, null);
		});
		backend.route("/usermgr/updateBiologicalInfo.c", (b, req) -> {
			Backend.User user = b.signedIn(req);
			if (user == null)
				return Backend.answer(10001, "请先登录");
			// an empty id clears it (the profile deletes one before registering again)
			if (req.has("face_info"))
				user.faceInfo = emptyToNull(Backend.str(req, "face_info"));
			if (req.has("voice_info"))
				user.voiceInfo = emptyToNull(Backend.str(req, "voice_info"));
			return Backend.answer(10000, null);
		});
		backend.route("/usermgr/getBioLogicalInfo.c", (b, req) -> {
			Backend.User user = b.signedIn(req);
			if (user == null)
				return Backend.answer(10001, "请先登录");
			JsonObject json = Backend.answer(10000, null);
			json.addProperty("face_info", user.faceInfo);
			json.addProperty("voice_info", user.voiceInfo);
			return json;
		});
		backend.route("/pic/getPosters.c", (b, req) -> {
			JsonArray urls = new JsonArray();
			for (Poster poster : posters)
				urls.add(b.url + "/pic/poster.c?name=" + poster.name);
			JsonObject json = Backend.answer(10000, null);
			json.add("posters", urls);
			return json;
		});
		backend.route("/pic/poster.c", (b, req) -> {
			for (Poster poster : posters) {
				if (poster.name.equals(Backend.str(req, "name"))) {
					BufferedImage image = new BufferedImage(120, 200, BufferedImage.TYPE_INT_RGB);
					java.awt.Graphics g = image.getGraphics();
					g.setColor(Color.decode(poster.color));
					g.fillRect(0, 0, 120, 200);
					g.dispose();
					ByteArrayOutputStream png = new ByteArrayOutputStream();
					ImageIO.write(image, "png", png);
					return new Backend.Page("image/png", png.toByteArray());
				}
			}
			return null;
		});
	}

	/** The user's coupon of that id when it has not expired, else null. */
	private static JsonObject coupon(Backend.User user, String couponId) {
		for (JsonObject coupon : user.coupons) {
			if (coupon.get("couponId").getAsString().equals(couponId)
					&& coupon.get("overdueTime").getAsLong() * 1000 > System.currentTimeMillis())
				return coupon;
		}
		return null;
	}

	/** The order is paid: it ends, joins the user's finished orders and uses up the coupon. */
	private static void settle(Backend.User user, Backend.Order order, String couponId) {
		order.paid = true;
		order.state = 3;
		if (user.order == order)
			user.order = null;
		for (int i = user.coupons.size() - 1; couponId != null && i >= 0; i--) {
			if (couponId.equals(user.coupons.get(i).get("couponId").getAsString()))
				user.coupons.remove(i);
		}
		JsonObject finished = new JsonObject();
		finished.addProperty("orderId", order.orderId);
		finished.addProperty("fee", order.fee);
		finished.addProperty("miles", order.mile);
		finished.addProperty("startTime", order.startTime);
		finished.addProperty("stopTime", order.stopTime);
		int at = user.finishedOrders.size();
		while (at > 0 && user.finishedOrders.get(at - 1).get("orderId").getAsLong() > Long.parseLong(order.orderId))
			at--;
		user.finishedOrders.add(at, finished);
	}

	private static String emptyToNull(String value) {
		return value == null || value.isEmpty() ? null : value;
	}
}
