package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Backend stand-in: the member centre (deposit and its recharge order, coupons and coupon codes,
 * points, history orders) and the html pages that IxrolixURL names.
 */
public class Member {
	/** The pages under /htm/ and their titles. */
	private static final String[][] PAGES = { { "yongHuXieYi", "用户协议" }, { "changJianWenTi", "常见问题" },
			{ "faLvJieDu", "法律解读" }, { "huiYuanJiBie", "会员制度" }, { "jiFenShuoMing", "积分说明" },
			{ "pingTaiGuiZe", "平台规则" }, { "shiMingRenZheng", "实名认证" }, { "weiZhangChuLi", "违章处理" },
			{ "youHuiQuan", "优惠券说明" } };
	/** History orders per page. */
	static final int ORDER_PAGE = 10;
	/** The merchant's WeChat ids, to which prepay orders are made out. */
	private static final String WX_APP_ID = "wxbeehive";
	private static final String WX_PARTNER_ID = "1900000109";
	/** Coupon codes issued and not yet exchanged: code -> {couponBalance, days valid}. */
	private static final Map<String, double[]> couponCodes = new ConcurrentHashMap<String, double[]>();
	/** Recharge orders made out and not yet paid: trade no -> {mobileNo, total_fee}. */
	private static final Map<String, String[]> recharges = new ConcurrentHashMap<String, String[]>();

	/** Alipay's notice of a recharge paid: its amount goes to the member's deposit, once. */
	static boolean recharged(Backend b, String tradeNo, String totalFee) {
		String[] recharge = tradeNo == null ? null : recharges.get(tradeNo);
		if (recharge == null || !recharge[1].equals(totalFee) || !recharges.remove(tradeNo, recharge))
			return false;
		Backend.User user = b.users.get(recharge[0]);
		user.deposit = Math.round((user.deposit + Double.parseDouble(totalFee)) * 100) / 100.0;
		return true;
	}

	/** Issues a coupon code (as the operator hands one out) and prints it on the console. */
	public static String issueCouponCode(double couponBalance, int days) {
		String code = UUID.randomUUID().toString().substring(0, 8).toUpperCase();
		couponCodes.put(code, new double[] { couponBalance, days });
		System.out.println("coupon code " + code + ": " + couponBalance + " for " + days + " days");
		return code;
	}

	static void register(Backend backend) {
		for (final String[] page : PAGES) {
			final byte[] html = ("<html><head><meta charset=\"utf-8\"><title>" + page[1] + "</title></head><body><h1>"
					+ page[1] + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
			backend.route("/htm/" + page[0] + ".html", (b, req) -> new Backend.Page("text/html; charset=UTF-8", html));
		}
		backend.route("/usermgr/viewBaseInfo.c", (b, req) -> {
			Backend.User user = b.signedIn(req);
			if (user == null)
				return Backend.answer(10001, "请先登录");
			JsonObject json = Backend.answer(10000, null);
			json.addProperty("mobileNo", user.mobileNo);
			json.addProperty("username", user.username);
			json.addProperty("gender", user.gender);
			json.addProperty("deposit", user.deposit);
			return json;
		});
		backend.route("/usermgr/depositRecharge.c", (b, req) -> {
			Backend.User user = b.signedIn(req);
			if (user == null)
				return Backend.answer(10001, "请先登录");
			String balance = Backend.str(req, "balance");
			if (balance == null || !balance.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(balance) <= 0)
				return Backend.answer(10002, "金额不正确");
			// the recharge order, made out to Alipay and to WeChat
			String tradeNo = user.mobileNo + System.currentTimeMillis();
			JsonObject json = Backend.answer(10000, null);
			recharges.put(tradeNo, new String[] { user.mobileNo, balance });
			json.addProperty("zhifubao_code", "out_trade_no=\"" + tradeNo + "\"&subject=\"押金充值\"&total_fee=\"" + balance
					+ "\"&notify_url=\"" + b.url + "/pay/alipayNotify.c\"");
			json.add("wx_code", prepay(b, tradeNo));
			return json;
		});
		backend.route("/usermgr/viewCoupon1.c", (b, req) -> {
			Backend.User user = b.signedIn(req);
			if (user == null)
				return Backend.answer(10001, "请先登录");
			JsonObject json = Backend.answer(10000, null);
			json.add("userCoupon", array(user.coupons));
			return json;
		});
		backend.route("/seed/exchangeCoupon.c", (b, req) -> {
			Backend.User user = b.signedIn(req);
			if (user == null)
				return Backend.answer(10001, "请先登录");
			String code = Backend.str(req, "code");
			double[] coupon = code == null ? null : couponCodes.remove(code);
			if (coupon == null)
				return Backend.answer(10002, "兑换码不存在或已使用");
			JsonObject c = new JsonObject();
			c.addProperty("couponId", code);
			c.addProperty("couponBalance", coupon[0]);
			c.addProperty("overdueTime", System.currentTimeMillis() / 1000 + (long) coupon[1] * 24 * 3600);
			user.coupons.add(c);
			return Backend.answer(10000, null);
		});
		backend.route("/usermgr/viewJifen.c", (b, req) -> {
			Backend.User user = b.signedIn(req);
			if (user == null)
				return Backend.answer(10001, "请先登录");
			int total = 0;
			for (JsonObject entry : user.points)
				total += entry.get("points").getAsInt();
			JsonObject json = Backend.answer(10000, null);
			json.addProperty("total", total);
			json.add("integrations", array(user.points));
			return json;
		});
		backend.route("/ordermgr/listHistoryOrder.c", (b, req) -> {
			// newest first, a page at a time: startId 0 is the newest, else the orders before it
			Backend.User user = b.signedIn(req);
			String start = Backend.str(req, "startId");
			long startId = start == null ? 0 : Long.parseLong(start);
			JsonArray orders = new JsonArray();
			for (int i = user == null ? -1 : user.finishedOrders.size() - 1; i >= 0 && orders.size() < ORDER_PAGE; i--) {
				JsonObject order = user.finishedOrders.get(i);
				if (startId == 0 || order.get("orderId").getAsLong() < startId)
					orders.add(order);
			}
			JsonObject json = new JsonObject();
			json.addProperty("orderCount", orders.size());
			json.add("orders", orders);
			return json;
		});
	}

	/** A WeChat prepay order made out to the merchant for the trade, signed. */
	static JsonObject prepay(Backend b, String tradeNo) throws Exception {
		JsonObject wx = new JsonObject();
		wx.addProperty("appid", WX_APP_ID);
		wx.addProperty("partnerid", WX_PARTNER_ID);
		wx.addProperty("prepayid", "wx" + tradeNo);
		wx.addProperty("noncestr", Integer.toHexString(b.random.nextInt()));
		wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		String signed = "appid=" + WX_APP_ID + "&noncestr=" + wx.get("noncestr").getAsString() + "&partnerid="
				+ WX_PARTNER_ID + "&prepayid=" + wx.get("prepayid").getAsString() + "&timestamp="
				+ wx.get("timestamp").getAsString();
		wx.addProperty("sign", String.format("%032X",
				new BigInteger(1, MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8)))));
		return wx;
	}

	private static JsonArray array(List<JsonObject> items) {
		JsonArray array = new JsonArray();
		for (JsonObject item : items)
			array.add(item);
		return array;
	}
}
